/*
 * Follows the broker tab's address-list entry to AddressListActivity and checks what it makes of
 * the phone's contacts. A provider registered under the contacts authority serves three fixed
 * rows, and READ_CONTACTS is granted before the screen is built from the captured intent. The
 * adapter's rows are then merged with the server's statuses, sorted by initial letter, and one
 * invite click changes a row's status.
 */
package com.norretra.work91_guangzhou.broker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.norretra.work91_guangzhou.MainActivity;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.ScreenTest;
import com.norretra.work91_guangzhou.broker.adapter.AdressListAdapter;
import com.norretra.work91_guangzhou.broker.bean.Contact;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class AddressListActivityTest extends ScreenTest {

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王小红", "137 0000 0001"});
            cursor.addRow(new Object[]{"钱多多", "13700000099"});
            cursor.addRow(new Object[]{"陈晓明", "13800138000"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void invitesAContact() {
        loginAs(PHONE, PASSWORD);
        MainActivity main = BrokerFragmentTest.openTab();
        BrokerFragmentTest.tab(main).findViewById(R.id.ll_addressList).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), intent.getComponent().getClassName());

        // The provider and the permission must be in place before the activity is built, because
        // the screen reads the contacts from there.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // This is the adapter's own list, read again on each wait as the rows and their statuses
        // arrive.
        List<Contact> rows = ((AdressListAdapter) list.getAdapter()).getItem();
        waitFor(() -> rows.size() == 3 && rows.get(0).getStatusName() != null);
        // The provider returns W, Q, C in that order, so this C, Q, W order shows the screen sorts
        // by letter; each status comes from the server.
        assertEquals("C 陈晓明 已注册, Q 钱多多 邀请, W 王小红 已邀请", show(rows));

        // No window lays the list out here, and without measure and layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_invite).performClick();
        waitFor(() -> show(rows).contains("钱多多 已邀请"));
    }

    /**
     * Renders rows as "letter name status", joined by ", ", to compare the whole list in one
     * string.
     */
    private static String show(List<Contact> rows) {
        StringBuilder s = new StringBuilder();
        for (Contact c : rows)
            s.append(s.length() > 0 ? ", " : "").append(c.getLetter()).append(' ').append(c.getContact_name()).append(' ').append(c.getStatusName());
        return s.toString();
    }
}
