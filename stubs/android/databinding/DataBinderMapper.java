// Stand-in for the data-binding runtime (android.databinding, not served by any registry): DataBinderMapper, written from DataBinderMapperImpl.
package android.databinding;

import android.view.View;

/**
 * Knows the app's binding layouts: makes the binding for a layout's root view and maps root tags
 * and variable ids to layouts and names.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
