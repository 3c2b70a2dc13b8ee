// Stand-in for the data-binding runtime (android.databinding, not served by any registry): DataBindingComponent, written from its callers.
package android.databinding;

/**
 * Supplies instance binding adapters to the bindings; this app's adapters are all static, so it
 * has no members.
 */
public interface DataBindingComponent {
}
