/*
 * Lets the user compose a post and sends it in up to two requests. onCreate builds the picture
 * grid and the category row and fetches the categories. publish checks the input, then either
 * posts at once or first uploads every file; the upload reply then calls create. Success routes
 * each reply by its url. The files list is shared by the grid, the add menu, the camera and video
 * results, and isVideo.
 */
package com.norretra.work91_guangzhou.moments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.feichang.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.norretra.retrofit.BaseBean;
import com.norretra.retrofit.HttpBuilder;
import com.norretra.work91_guangzhou.R;
import com.norretra.work91_guangzhou.base.BaseActivity;
import com.norretra.work91_guangzhou.entity.bean.StringBean;
import com.norretra.work91_guangzhou.moments.adapter.AddPicAdapter;
import com.norretra.work91_guangzhou.moments.adapter.AddTypeAdapter;
import com.norretra.work91_guangzhou.moments.adapter.ButtonItemAdapter;
import com.norretra.work91_guangzhou.moments.bean.AddTypeBean;
import com.norretra.work91_guangzhou.moments.bean.AddTypeEntity;
import com.norretra.work91_guangzhou.moments.bean.PublishFileBean;
import com.norretra.work91_guangzhou.moments.fragment.MomentsListFragment;
import com.norretra.work91_guangzhou.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publish a post: text, up to 6 pictures or one video, and one category. The files are uploaded
 * first, then the post is made; the lists then reload with it first.
 */
public class AddMomentAcitivity extends BaseActivity implements AddPicAdapter.OnItemClickListener, ButtonItemAdapter.ItemCallback {
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerView_type;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * TAKE_PHOTO and PICK_VIDEO are the request codes onActivityResult uses to tell the camera
     * result from the video result.
     */
    private static final int MAX_PICTURES = 6, TAKE_PHOTO = 1, PICK_VIDEO = 2;
    /**
     * It is passed again to picAdapter.replacetem after every add or removal, so the grid shows
     * its current order.
     */
    private final List<PublishFileBean> files = new ArrayList<>();
    /**
     * Replaced by the server's category list when that list arrives. Until then it is empty, so
     * publish finds no chosen type.
     */
    private List<AddTypeBean> types = new ArrayList<>();
    private AddPicAdapter picAdapter;
    private AddTypeAdapter typeAdapter;
    private MaterialDialog menu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_moment);
        ImmersionBar.setTitleBar(activity, rlTitleBar);
        new TitleBar(this).back().setTitle("发帖子").showRight("发布", v -> publish());
        picAdapter = new AddPicAdapter(this);
        picAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(picAdapter);
        typeAdapter = new AddTypeAdapter(this);
        // Single choice: the tapped category is set chosen and every other one cleared, then the
        // row is redrawn. For example, tapping position 2 of 4 leaves only index 2 chosen.
        typeAdapter.setOnItemClickListener(pos -> {
            for (int i = 0; i < types.size(); i++)
                types.get(i).setChoose(i == pos);
            typeAdapter.replacetem(types);
        });
        recyclerView_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_type.setAdapter(typeAdapter);
        new HttpBuilder(this, "api/adviser/blog/blogType").isShowDialog(false).tag(this).callback(this)
                .request(HttpBuilder.Method.GET, AddTypeEntity.class);
    }

    /**
     * One callback serves all three requests, which are told apart by url. Each cast follows from
     * the bean class its request named, e.g. StringBean for the upload.
     */
    @Override
    public <T extends BaseBean> void Success(String url, T bean) {
        if (TextUtils.equals(url, "api/adviser/blog/blogType")) {
            types = (List<AddTypeBean>) bean.getData();
            typeAdapter.replacetem(types);
        } else if (TextUtils.equals(url, "api/auth/upload/image")) {
            // The upload's data is the files' resource string, passed straight on as the post's
            // resources.
            create((String) bean.getData());
        } else if (TextUtils.equals(url, "api/adviser/blog/addBlog")) {
            ToastUtils.showToast(this, bean.getMessage());
            EventBus.getDefault().post(new MomentsListFragment.RefreshAllItemEvent());
            finish();
        }
    }

    private void publish() {
        // If more than one category were chosen, the last one would win; the category listener
        // keeps it to one.
        String type = null;
        for (AddTypeBean bean : types)
            if (bean.isChoose())
                type = bean.getValue();
        // Checks run in order: first some text or at least one file, then a category. For example,
        // blank text plus two images with no category shows 请选择分类.
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim()) && files.isEmpty()) {
            ToastUtils.showToast(this, "请输入帖子内容");
        } else if (type == null) {
            ToastUtils.showToast(this, "请选择分类");
        } else if (files.isEmpty()) {
            // Text only: nothing is uploaded and resources is sent as an empty string.
            create("");
        } else {
            List<File> upload = new ArrayList<>();
            for (PublishFileBean file : files)
                upload.add(new File(file.getFilePath()));
            // All files go up in one request. create runs only when that reply reaches Success.
            new HttpBuilder(this, "api/auth/upload/image").files(upload).tag(this).callback(this)
                    .request(HttpBuilder.Method.UPLOAD_FILES, StringBean.class);
        }
    }

    /** Makes the post, with the uploaded files' urls ("," between them). */
    private void create(String resources) {
        Map<String, String> params = new HashMap<>();
        params.put("content", mEtContent.getText().toString().trim());
        // type is read again from the choices here, so a category changed while the upload ran is
        // the one sent.
        for (AddTypeBean bean : types)
            if (bean.isChoose())
                params.put("type", bean.getValue());
        // attr1 is "1" only when the single file is a video; pictures, or no file at all, give
        // "0".
        params.put("attr1", isVideo() ? "1" : "0");
        params.put("resources", resources);
        new HttpBuilder(this, "api/adviser/blog/addBlog").params(params).tag(this).callback(this)
                .request(HttpBuilder.Method.POST, BaseBean.class);
    }

    private boolean isVideo() {
        // One image gives false, and so do two files of any kind.
        return files.size() == 1 && TextUtils.equals("video", files.get(0).getFileType());
    }

    @Override
    public void onClick(View view, int pos) {
    }

    @Override
    public void del(int pos) {
        // pos indexes files directly, so the adapter's positions must follow this list's order.
        files.remove(pos);
        picAdapter.replacetem(files);
    }

    @Override
    public void clearVideo(int pos) {
        del(pos);
    }

    @Override
    public void add() {
        // A new menu is built on each call, and its clicks come back through onItemClicked.
        ButtonItemAdapter adapter = new ButtonItemAdapter();
        adapter.setCallbacks(this);
        menu = new MaterialDialog.Builder(this).adapter(adapter, new LinearLayoutManager(this)).show();
    }

    @Override
    public void onItemClicked(int position) {
        menu.dismiss();
        // Menu rows: 0 opens the camera and 1 the gallery. Any other row opens the video picker,
        // which is refused while any file is already chosen.
        if (position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        } else if (position == 1) {
            // The gallery may return at most MAX_PICTURES minus the files already chosen, e.g. 6 -
            // 2 = 4. position is passed as its request code.
            GalleryFinal.openGalleryMuti(position, MAX_PICTURES - files.size(), new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    // Each returned path becomes an image entry appended after the existing ones.
                    for (PhotoInfo info : resultList)
                        files.add(new PublishFileBean(info.getPhotoPath(), "image"));
                    picAdapter.replacetem(files);
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    ToastUtils.showToast(activity, errorMsg);
                }
            });
        } else if (!files.isEmpty()) {
            ToastUtils.showToast(this, "图片和视频不能同时发布");
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing, and the grid is not redrawn.
        if (resultCode != RESULT_OK || data == null)
            return;
        // The camera intent was started without an output file, so the result carries only a small
        // Bitmap under the extra "data".
        if (requestCode == TAKE_PHOTO && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The current time in the name gives each shot its own cache file, written as a JPEG
            // at quality 90.
            File file = new File(getCacheDir(), "photo" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // If writing fails, nothing is added and the grid is left as it was.
                return;
            }
            files.add(new PublishFileBean(file.getAbsolutePath(), "image"));
        } else if (requestCode == PICK_VIDEO && data.getData() != null) {
            // The picked content Uri is resolved to a file path through the DATA column, because
            // the upload builds File objects from paths.
            try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
                if (cursor == null || !cursor.moveToFirst())
                    return;
                files.add(new PublishFileBean(cursor.getString(0), "video"));
            }
        }
        // Redraws the grid after a photo or video is added. It also runs when the request code
        // matched neither branch.
        picAdapter.replacetem(files);
    }
}
