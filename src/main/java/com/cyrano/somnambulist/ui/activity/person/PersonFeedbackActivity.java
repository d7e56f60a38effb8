/*
 * Collects feedback text and up to nine gallery images, compresses the picked images off the main
 * thread, and hands the text and compressed files to a presenter. Images flow from the grid's add
 * tile through a permission request and the image selector into onActivityResult, then
 * compressWithRx, which fills the grid with compressed paths. Two parallel lists are kept:
 * choseImages holds the selector's original paths, and listFiles holds the compressed files that
 * are sent; deleteImg removes the same index from both. The presenter is created in initData, and
 * initListener needs the adapter that initView creates. The presenter answers through showProgress
 * and sendAdviceResult.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.mvp.contract.person.PersonFeedBackContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonFeedBackPresenter;
import com.cyrano.somnambulist.ui.adapter.person.AddSuggestImgAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 意见反馈
 */

public class PersonFeedbackActivity extends BaseActivity implements View.OnClickListener,
        TextWatcher, AddSuggestImgAdapter.DeleteImgListener, PersonFeedBackContract.View {
    @BindView(R.id.et_input_content)
    EditText etInputContent;//输入内容
    @BindView(R.id.rcv_chose_img)
    RecyclerView rcvChoseImg;//照片放置的RecyclerView
    @BindView(R.id.btn_send)
    Button btSend;//发送意见
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    private ProgressDialog progressDialog;

    //相关配置----------------
    private static final int MAX_NUMBER = 9;
    private AddSuggestImgAdapter adapter;
    /**
     * Original selector paths, fed back to the selector so earlier picks open already ticked.
     */
    private ArrayList<String> choseImages = new ArrayList<>();
    /**
     * Compressed files in selection order; this is the list handed to sendAdvice.
     */
    private List<File> listFiles = new ArrayList<>();
    /**
     * The most recent selection list. Compression callbacks compare against it by reference to
     * drop results that belong to an older pick.
     */
    private List<String> compressingPhotos;
    /**
     * Request code passed to the image selector and matched in onActivityResult.
     */
    private final static int REQUEST_CAMERA_PERMISSION = 3;
    private final static int REQUEST_PERMISSION_SET = 4;
    //相关配置----------------

    private PersonFeedBackPresenter presenter;

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A send click before initData has run would hit a null presenter, so this must happen
        // first.
        presenter = new PersonFeedBackPresenter();
        presenter.attachView(this);
    }

    @Override
    public int getResId() {
        return R.layout.activity_person_feedback;
    }

    @Override
    public void initView() {
        // The null check keeps a single dialog if initView runs more than once.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        rcvChoseImg.setLayoutManager(new GridLayoutManager(this, 4));
        // Starts with no data; the grid is filled later through setNewDate.
        adapter = new AddSuggestImgAdapter(this, null);
        rcvChoseImg.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        btSend.setOnClickListener(this);
        etInputContent.addTextChangedListener(this);
        // Only a true flag opens the picker; other item clicks are ignored here.
        adapter.setItemClickListener(new AddSuggestImgAdapter.ItemClickListener() {
            @Override
            public void itemClick(boolean addOrDelete) {
                if (addOrDelete == true) {
                    addImgClick();
                }
            }
        });
        adapter.setDeleteImgListener(this);
    }

    private void addImgClick() {
        // Camera and storage permissions are asked together, and the single boolean is true only
        // when all are granted. On denial nothing happens and no message is shown.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            ImageSelector.builder()
                                    .useCamera(false) // 设置是否使用拍照
                                    .setSingle(false)  //设置是否单选
                                    .setMaxSelectCount(MAX_NUMBER) // 图片的最大选择数量
                                    .setSelected(choseImages) // 把已选的图片传入默认选中。
                                    .start(PersonFeedbackActivity.this, REQUEST_CAMERA_PERMISSION); // 打开相册
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the current selection and files as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PERMISSION_SET) {
                Toast.makeText(this, "获取权限成功", Toast.LENGTH_SHORT).show();
            }
            if (requestCode == REQUEST_CAMERA_PERMISSION) {
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    //处理勾选结果
                    choseImages.clear();
                    choseImages.addAll(images);
                    // The selector's own list is passed so that compressingPhotos refers to it and
                    // the identity check can tell this pick apart from later ones.
                    compressWithRx(images);
                }
            }
        }
    }

    private void compressWithRx(final List<String> photos) {
        // Recorded before compression starts. For example, if A is picked and then B before A
        // finishes, A's callback sees photos (A) differ from compressingPhotos (B) and is ignored.
        compressingPhotos = photos;
        // Clearing at once means a send during compression carries no images rather than the
        // previous set.
        listFiles.clear();
        if (adapter != null) {
            adapter.setNewDate(new ArrayList<String>());
        }
        Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> list) throws Exception {
                        return Luban.with(PersonFeedbackActivity.this).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) throws Exception {
                        // Only the latest selection's result is applied. If compression fails, the
                        // selection is cleared so no earlier files are sent.
                        if (photos != compressingPhotos) {
                            return;
                        }
                        listFiles.clear();
                        listFiles.addAll(files);
                        // The grid shows the compressed copies, so grid positions match listFiles.
                        ArrayList<String> path = new ArrayList<>();
                        for (File file : listFiles) {
                            path.add(file.getAbsolutePath());
                        }
                        if (adapter != null) {
                            adapter.setNewDate(path);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + throwable.getMessage());
                        if (photos != compressingPhotos) {
                            return;
                        }
                        // choseImages is also cleared so the next picker opens with nothing
                        // preselected.
                        choseImages.clear();
                        listFiles.clear();
                        if (adapter != null) {
                            adapter.setNewDate(new ArrayList<String>());
                        }
                        ToastStaticUtils.showShortMessage("图片压缩失败");
                    }
                });
    }

    @Override
    public void showProgress(Boolean bo) {
        // Skips the dialog while the activity is finishing or before initView has created it.
        if (isFinishing() || progressDialog == null) {
            return;
        } else {
            // The isShowing checks make repeated show or hide calls harmless.
            if (bo) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                String inputMsg = getInput(etInputContent);
                // Checked again here because the button's enabled state only changes on text
                // edits.
                if (TextUtils.isEmpty(inputMsg)) {
                    ToastStaticUtils.showShortMessage("内容不能为空");
                    return;
                }
                // listFiles may be empty if no images were chosen or compression has not finished.
                presenter.sendAdvice(inputMsg, listFiles);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private String getInput(EditText editText) {
        // A null editor or null text yields "", which the caller treats as empty.
        if (editText == null || editText.getText() == null) {
            return "";
        }
        String string = editText.getText().toString().trim();
        return string;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only input such as "   " trims to "" and keeps the button disabled.
        btSend.setEnabled(!TextUtils.isEmpty(getInputText(etInputContent)));
    }

    private String getInputText(EditText editText) {
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    @Override
    public void deleteImg(int position) {
        // Relies on choseImages, listFiles and the adapter staying index-aligned; the same
        // position is removed from all three.
        choseImages.remove(position);
        listFiles.remove(position);
        adapter.deleteAtPosition(position);
    }

    @Override
    public void sendAdviceResult(boolean isSuccess, boolean isFormatSuc, String errorMsg) {
        if (isFinishing()) {
            return;
        }
        if (isSuccess) {
            ToastStaticUtils.showShortMessage("提交成功~");
            // RESULT_OK tells the calling screen that the feedback went through.
            setResult(RESULT_OK);
            finish();
        } else {
            // When isFormatSuc is false the message supplied by the presenter is shown; otherwise
            // a generic retry message is shown.
            if (isFormatSuc) {
                ToastStaticUtils.showShortMessage("提交失败，请稍后重试~");
            } else {
                ToastStaticUtils.showShortMessage(errorMsg);
            }
        }
    }

}
