/*
 * Turns a JSON reply into a status flag, a data string and a message, and carries on past any
 * field that is missing or malformed. trueStatus then returns the flag and shows the message as a
 * short toast when it is false.
 */
package com.norretra.retrofit;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel {
    public boolean status;
    public String data, msg;

    public boolean trueStatus(Context context) {
        if (status) {
            return true;
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public BaseModel(String json) {
        // Starts from an empty object so that invalid JSON still lets each lookup below fail on
        // its own and leave its default.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // -1 means no integer status: {"status":1} sets true, {"status":true} fails getInt and
        // reaches the boolean read, and with neither the field stays false.
        int status_int = -1;
        try {
            status_int = jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status_int == 1) {
            status = true;
        } else if (status_int == 0) {
            status = false;
        } else {
            try {
                status = jsonObject.getBoolean("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            msg = jsonObject.getString("error");
        } catch (JSONException e) {
            e.printStackTrace();
            msg = "";
        }
        // The "error" field wins; "msg" is read only when HttpUtil.checkNULL accepts the current
        // value, for example when "error" was absent and msg was set to "".
        if (HttpUtil.checkNULL(msg)) {
            try {
                msg = jsonObject.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
                msg = "";
            }
        }
    }
}
