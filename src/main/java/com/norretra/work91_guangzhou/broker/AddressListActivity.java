package com.norretra.work91_guangzhou.broker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.broker.adapter.AdressListAdapter;
import com.norretra.work91_guangzhou.broker.bean.Contact;
import com.norretra.work91_guangzhou.broker.bean.ContactEntity;
import com.norretra.work91_guangzhou.broker.bean.ContactResultBean;
import com.norretra.work91_guangzhou.widget.TitleBar;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录邀请: the phone's contacts by letter, each with its invite state from the server; tapping
 * 邀请 recommends that contact.
 */
public class AddressListActivity extends BaseActivity implements AdressListAdapter.OnItemClickListener {
    private static final String STATES = "api/recruit/rExtend/extendContacts", INVITE = "api/recruit/rExtend/extendPhone";
    private AdressListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ImmersionBar.setTitleBar(this, findViewById(R.id.rl_title_bar));
        new TitleBar(this).setTitle("通讯录邀请").back();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdressListAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            loadContacts();
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            loadContacts();
        else
            ToastUtils.showToast(this, "请允许读取通讯录");
    }

    /** Reads every contact phone number, sorts the contacts by letter and asks for their states. */
    private void loadContacts() {
        List<Contact> contacts = new ArrayList<>();
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = String.valueOf(cursor.getString(0));
                contacts.add(new Contact(letter(name), name, String.valueOf(cursor.getString(1)).replaceAll("[^0-9]", "")));
            }
            cursor.close();
        }
        Collections.sort(contacts, (a, b) -> a.getLetter().equals("#") == b.getLetter().equals("#")
                ? a.getLetter().compareTo(b.getLetter()) : a.getLetter().equals("#") ? 1 : -1);
        adapter.addItem(contacts);
        List<String> phones = new ArrayList<>();
        for (Contact contact : contacts)
            phones.add(contact.getContact_phoneNum());
        new HttpBuilder(this, STATES).params("phones", TextUtils.join(",", phones)).tag(this).callback(this)
                .request(HttpBuilder.Method.POST, ContactEntity.class);
    }

    /** The first letter of the name's pinyin (or of a Latin name), "#" for any other. */
    private static String letter(String name) {
        String first = name.isEmpty() ? "" : name.substring(0, 1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
        first = first.isEmpty() ? "#" : first.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    @Override
    public void onClick(int position) {
        Contact contact = adapter.getItem().get(position);
        if (!TextUtils.equals(contact.getStatus(), "1"))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("name", contact.getContact_name());
        map.put("phone", contact.getContact_phoneNum());
        new HttpBuilder(this, INVITE).params(map).tag(this).callback(this).request(HttpBuilder.Method.POST, BaseBean.class);
    }

    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, INVITE)) {
            ToastUtils.showToast(this, bean.getMessage());
            loadContacts();
            return;
        }
        Map<String, ContactResultBean> states = new HashMap<>();
        for (ContactResultBean state : ((ContactEntity) bean).getData())
            states.put(state.getPhone(), state);
        for (Contact contact : adapter.getItem()) {
            ContactResultBean state = states.get(contact.getContact_phoneNum());
            if (state != null)
                contact.setStatus(state.getStatus(), state.getStatusName());
        }
        adapter.notifyDataSetChanged();
    }
}
