/*
 * Mediates the profile screen. It creates the model with itself as the callback target, so loaded
 * or updated profiles return through setPersonalInfo to the view. Sex and education edits open
 * bottom dialogs and birthday opens a date picker; each sends a single-field update through the
 * model once the user chooses. Name and identity verification instead open separate activities,
 * passing the current values as extras. The view's activity serves as the context for requests,
 * dialogs and intents.
 */
package com.norretra.work91_guangzhou.mvp.personal.info.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.DatePicker;

import com.norretra.work91_guangzhou.common.DateUtils;
import com.norretra.work91_guangzhou.entity.bean.PersonalBean;
import com.norretra.work91_guangzhou.mvp.idcardauth.view.IdCardAuthActivity;
import com.norretra.work91_guangzhou.mvp.personal.info.model.PersonalModel;
import com.norretra.work91_guangzhou.mvp.personal.info.model.PersonalModelImpl;
import com.norretra.work91_guangzhou.mvp.personal.info.view.PersonalView;
import com.norretra.work91_guangzhou.ui.ChangeNameActivity;
import com.norretra.work91_guangzhou.widget.CustomEducationDialogFromBottom;
import com.norretra.work91_guangzhou.widget.CustomSexDialogFromBottom;

import java.io.File;

public class PersonalPresenterCompl implements PersonalPresenter {

    PersonalModel personalModel;
    PersonalView personalView;

    public PersonalPresenterCompl(PersonalView personalView) {
        // The model is built here and keeps a reference back to this presenter, so the two are
        // created together.
        this.personalModel = new PersonalModelImpl(this);
        this.personalView = personalView;
    }

    @Override
    public Context getContext() {
        return personalView.getPersonalContext();
    }

    @Override
    public void getPersonalInfo() {
        personalModel.getPersonalInfo();
    }

    @Override
    public void setPersonalInfo(PersonalBean personalInfo) {
        personalView.setPersonalInfo(personalInfo);
    }

    @Override
    public void head(String id, File file) {
        // The model holds the id until the upload completes, then uses it for the photo update.
        personalModel.uploadHead(id, file);
    }

    @Override
    public void name(@NonNull String id, @NonNull String name) {
        // Both values go as intent extras under "id" and "name"; no result is requested, so the
        // change is not reported back here.
        Intent intent = new Intent(personalView.getPersonalContext(), ChangeNameActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        personalView.getPersonalContext().startActivity(intent);
    }

    @Override
    public void sex(final String id) {
        // Final so that the listener can close this same dialog.
        final CustomSexDialogFromBottom customSexDialogFromBottom = new CustomSexDialogFromBottom(personalView.getPersonalContext());
        customSexDialogFromBottom.setOnClickListener(new CustomSexDialogFromBottom.OnClickListener() {
            @Override
            public void onClick(int sex) {
                // The dialog closes before the request, and the chosen int is sent as text, e.g. 1
                // becomes "1".
                customSexDialogFromBottom.cancel();
                personalModel.updateSex(id, sex + "");
            }
        });
        customSexDialogFromBottom.show();
    }

    @Override
    public void birthday(@NonNull final String id) {
        DateUtils.showDatePickDialog(personalView.getPersonalContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1; month and day are zero-padded, so
                // 1990, month 2, day 5 gives "1990-03-05".
                String birthDay = year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", dayOfMonth);
                personalModel.updateBirthDay(id, birthDay);
            }
        }, "请选择生日");
    }

    @Override
    public void idauth(@NonNull String id, @NonNull String status, @NonNull String cardNo, @NonNull String name, @NonNull String photo) {
        // All five values travel as string extras under their own names, and no result is awaited.
        Intent intent = new Intent(personalView.getPersonalContext(), IdCardAuthActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("name", name);
        intent.putExtra("photo", photo);
        personalView.getPersonalContext().startActivity(intent);
    }

    @Override
    public void education(@NonNull final String id) {
        final CustomEducationDialogFromBottom customEducationDialogFromBottom = new CustomEducationDialogFromBottom(personalView.getPersonalContext());
        customEducationDialogFromBottom.setOnClickListener(new CustomEducationDialogFromBottom.OnClickListener() {
            @Override
            public void onClick(String education) {
                // The dialog closes first, then the picked text is sent unchanged as the education
                // field.
                customEducationDialogFromBottom.cancel();
                personalModel.updateEducation(id, education);
            }
        });
        customEducationDialogFromBottom.show();
    }

    @Override
    public void city(@NonNull String city) {
    }

    @Override
    public void homeplace(@NonNull String homeplace) {
    }
}
