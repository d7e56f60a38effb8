/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, age group and job. initView
 * fills the screen from PersonSharedPreferences. start asks the presenter for the age-group and
 * job lists, which come back through updateAgeGroupList and updateJobList. Nickname and sex edits
 * go to the presenter at once. An avatar goes through a permission request, PhotoHelper's crop,
 * Luban compression and then presenter.changeAvatar. Wheel picks only change the text views and
 * the remembered ids. Any edit sets isChange, and onStop then writes every shown value to
 * preferences and sends them together through presenter.changeUserInfo.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.person.PersonJobListBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonInformationContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonInformationPresenter;
import com.cyrano.somnambulist.ui.fragment.person.BottomSheetWheelViewDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.PhotoHelper;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

/**
 * Acts as the presenter's view, as the click listener for buttons inside the gender and avatar
 * bottom sheets, and as the callback for the wheel picker. initView, start and initListener need
 * the presenter, preferences and photo helper that initData creates, so initData has to run before
 * them.
 */
public class PersonInformationActivity extends BaseActivity implements PersonInformationContract.View, View.OnClickListener, BottomSheetWheelViewDialogFragment.ViewItemChoseListener {

    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.nickname)
    TextView mNickname;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_sex)
    TextView tvSex;


    /**
     * Attached in initData and detached in onDestroy; result callbacks such as updateJobList
     * arrive through this link.
     */
    private PersonInformationPresenter presenter;
    /**
     * 年龄群体数据源
     */
    private List<PersonAgeGroupListBean.TagListBean> ageGroupList = null;
    /**
     * 职业数据源
     */
    private List<PersonJobListBean.JobListBean> jobList = null;

    private final static int REQUEST_CODE = 1;
    /**
     * Request code handed to ViewUtil.openAppSetting whenever a permission request is refused.
     */
    private final static int REQUEST_PERMISSION_SET = 2;
    private PersonSharedPreferences sharedPreferences;
    /**
     * Set to the compressed avatar file's absolute path each time compression succeeds.
     */
    private String avatarFileAbsolutePath;
    /**
     * Created lazily on the first showProgress(true) and then reused.
     */
    private ProgressDialog progressDialog;
    private PhotoHelper photoHelper;
    /**
     * Built on the first gender click and kept, so later clicks reuse the same sheet and
     * listeners.
     */
    private BottomSheetDialog genderDialog;
    /**
     * Built on the first avatar click and kept, in the same way as genderDialog.
     */
    private BottomSheetDialog avatarDialog;
    /**
     * One picker instance serves both the job list and the age-group list; the type string set
     * before each show decides which list it displays and which branch the callbacks take.
     */
    private BottomSheetWheelViewDialogFragment wheelViewDialog;


    @Override
    public int getResId() {
        return R.layout.activity_person_information;
    }

    @Override
    public void initData() {
        // The caller passes the page title as the "title" extra, the same way this page opens the
        // address page.
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // An existing presenter is reused, so calling this again does not create a second one.
        if (presenter == null) {
            presenter = new PersonInformationPresenter();
        }
        presenter.attachView(this);
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        // The photo helper is rebuilt on every call, and initListener attaches its crop listener
        // afterwards.
        photoHelper = new PhotoHelper(this);
    }

    @Override
    public void initView() {
        String avatar = sharedPreferences.getAvatar();
        // Both branches apply a circle crop with the default avatar drawable as the placeholder.
        if (TextUtils.isEmpty(avatar)) {
            Glide.with(getApplicationContext())
                    .load(avatar)
                    .apply(bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_avatar))
                    .into(mAvatar);
        } else {
            Glide.with(getApplicationContext())
                    .load(avatar)
                    .apply(bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_avatar))
                    .into(mAvatar);
        }
        mNickname.setText(sharedPreferences.getNickName());
        // A stored "0" shows 女 and a stored "1" shows 男. Any other value clears the text. onStop
        // maps the shown text back to these flags.
        tvSex.setText("0".equals(sharedPreferences.getSex()) ? "女" : "1".equals(sharedPreferences.getSex()) ? "男" : null);
    }

    @Override
    public void start() {
        // Both lists are requested up front. Until their callbacks arrive, ageGroupList and
        // jobList stay null and the picker clicks only refetch.
        presenter.getAgeGroup();
        presenter.getJobList();
    }

    @Override
    public void initListener() {
        // PhotoHelper calls this listener from onActivityResult once cropping finishes.
        photoHelper.setPhotoHelperListener(new PhotoHelper.PhotoHelperListener() {
            @Override
            public void handleCropResult(Uri uri) {
                // A cropped image's file path goes on to compression. A null uri only shows a
                // toast.
                if (uri != null) {
                    LogUtils.e("裁剪的图片：" + uri.getPath());
                    compressWithRx(uri.getPath());
                } else {
                    ToastUtils.showShort("不能获得裁剪的图片");
                }
            }

            @Override
            public void handleCropError(Throwable e) {
                // An error that has a message is only logged; the toast appears only when the
                // error itself is null.
                if (e != null) {
                    LogUtils.e("handleCropError: " + e.getMessage());
                } else {
                    ToastUtils.showShort("裁剪图片出现未知错误");
                }
            }
        });
    }

    @OnClick({R.id.layout_group, R.id.layout_job, R.id.layout_avatar, R.id.layout_nickname,
            R.id.layout_gender, R.id.layout_address, 2131296836})
    public void onViewClicked(View view) {
        // Dispatches the bound row clicks; a bound id with no case here reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.layout_group:
                layoutGroupClick();
                break;
            case R.id.layout_job:
                layoutJobClick();
                break;
            case R.id.layout_avatar:
                layoutAvatarClick();
                break;
            case R.id.layout_nickname:
                layoutNicknameClick();
                break;
            case R.id.layout_gender:
                layoutGenderClick();
                break;
            case R.id.layout_address:
                // The address row opens PersonAddressActivity with its own title extra.
                startActivity(new Intent(PersonInformationActivity.this, PersonAddressActivity.class)
                        .putExtra("title", "地址管理"));
                break;
            default:
                break;
        }
    }

    private void layoutJobClick() {
        // When the job list has not arrived yet, a tap only fetches it again and the user must tap
        // once more. An empty result still leaves a non-null list, so the picker then opens empty.
        if (jobList == null) {
            presenter.getJobList();
        } else {
            if (wheelViewDialog == null) {
                wheelViewDialog = BottomSheetWheelViewDialogFragment.newInstance();
                wheelViewDialog.setViewItemChoseListener(this);
            }
            // The current job text is passed as the selected content so the wheel can start on it.
            // Both pickers use the fragment tag "wheelViewDialog".
            wheelViewDialog.setType("thisTypeJobsInfo")
                    .setJobs(jobList)
                    .setSelectedContent(getShowText(tvJob))
                    .show(getSupportFragmentManager(), "wheelViewDialog");
        }
    }

    /**
     * 群体选择
     */
    private void layoutGroupClick() {
        // Mirrors layoutJobClick: fetch again while the list is null, otherwise open the shared
        // picker in age-group mode.
        if (ageGroupList == null) {
            presenter.getAgeGroup();
        } else {
            if (wheelViewDialog == null) {
                wheelViewDialog = BottomSheetWheelViewDialogFragment.newInstance();
                wheelViewDialog.setViewItemChoseListener(this);
            }
            wheelViewDialog.setType("thisTypeAgeGroupInfo")
                    .setAgeGroup(ageGroupList)
                    .setSelectedContent(getShowText(tvGroup))
                    .show(getSupportFragmentManager(), "wheelViewDialog");
        }
    }

    private String getShowText(TextView textView) {
        CharSequence text = textView.getText();
        // Returns the trimmed text, or null when the view holds no text object.
        return text != null ? text.toString().trim() : null;
    }

    private void layoutNicknameClick() {

        // Unlike the gender and avatar sheets, the nickname sheet is built fresh on each click.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_nickname, null);


        bottomSheetDialog.setContentView(dialogView);
        dialogView.findViewById(R.id.tv_submit_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is marked changed before the blank check, so even an empty submit makes
                // onStop send changeUserInfo.
                isChange = true;
                EditText editText = dialogView.findViewById(R.id.et_input);
                String content;
                // Blank or whitespace-only input leaves the sheet open and changes nothing else.
                if (!TextUtils.isEmpty(content = editText.getText().toString().trim())) {
                    bottomSheetDialog.dismiss();
                    // The old name is read before the text view is overwritten, so the presenter
                    // gets both the old and the new value.
                    String prevContent = getShowText(mNickname);
                    userName = content;
                    mNickname.setText(content);
                    presenter.changNickName(prevContent, content);
                    FhfxUtil.hideSoftInput(PersonInformationActivity.this);
                }
            }
        });
        bottomSheetDialog.show();
        // Cancelling the sheet hides the keyboard that showSoftInput opened below.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FhfxUtil.hideSoftInput(PersonInformationActivity.this);
            }
        });
        // The input takes focus before the keyboard is shown so typing goes into it.
        dialogView.findViewById(R.id.et_input).requestFocus();
        FhfxUtil.showSoftInput(this, dialogView);
    }

    private void layoutGenderClick() {
        if (genderDialog == null) {
            genderDialog = new BottomSheetDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_gender, null);
            genderDialog.setContentView(dialogView);
            // All three buttons route to this activity's onClick, which tells them apart by view
            // id.
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this); // 取消
            dialogView.findViewById(R.id.gender_one).setOnClickListener(this); // 男
            dialogView.findViewById(R.id.gender_two).setOnClickListener(this); // 女
            //删除默认背景
            genderDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        genderDialog.show();
        // When AppInfoManager.getShowDark returns "1", the sheet's window is passed to
        // FhfxUtil.changeWindowViewGray. This happens on every show, not only when the sheet is
        // built.
        if ("1".equals(AppInfoManager.getShowDark())) {
            if (genderDialog != null && genderDialog.getWindow() != null)
                FhfxUtil.changeWindowViewGray(genderDialog.getWindow().getDecorView());
        }
    }

    private void layoutAvatarClick() {
        if (avatarDialog == null) {
            avatarDialog = new BottomSheetDialog(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_avatar, null);
            avatarDialog.setContentView(dialogView);
            // The cancel button shares the id tv_cancel with the gender sheet, so onClick's cancel
            // case checks both sheets.
            dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this); // 取消
            dialogView.findViewById(R.id.avatar_type1).setOnClickListener(this); // 拍照
            dialogView.findViewById(R.id.avatar_type2).setOnClickListener(this); // 相册
            //删除默认背景
            avatarDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        avatarDialog.show();
        if ("1".equals(AppInfoManager.getShowDark())) {
            if (avatarDialog != null && avatarDialog.getWindow() != null)
                FhfxUtil.changeWindowViewGray(avatarDialog.getWindow().getDecorView());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to PhotoHelper, which ends in handleCropResult or
        // handleCropError from initListener.
        photoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as with an interrupted request, or a refusal of the first
        // permission opens the app settings. Only the first entry is checked.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ViewUtil.openAppSetting(this, REQUEST_PERMISSION_SET);
        }
    }

    /**
     * 压缩图片
     */
    private void compressWithRx(final String photoUri) {
        // Luban leaves files under 100 KB uncompressed, as set by ignoreBy. The result comes back
        // through the listener.
        Luban.with(this)
                .load(photoUri)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        avatarFileAbsolutePath = file.getAbsolutePath();
                        LogUtils.e("压缩后的头像文件路径：" + avatarFileAbsolutePath);
                        // Memory and disk caching are turned off so the preview reads the new file
                        // rather than a cached image stored for the same path.
                        Glide.with(PersonInformationActivity.this)
                                .load(avatarFileAbsolutePath)
                                .apply(bitmapTransform(new CircleCrop()))
                                .apply(new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(mAvatar); //加载压缩后的图片
                        // Uploads the compressed file. On success the presenter calls
                        // changeAvatarSuccess, which stores the returned URL.
                        presenter.changeAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged; the avatar preview and the stored
                        // value stay as they were.
                        Log.d("compressWithRx", "accept: ---- 图片压缩出现异常：" + e.getMessage());
                    }
                }).launch();
    }

    @Override
    public void showProgress(Boolean show) {
        // Does nothing while the activity is finishing, so no dialog is shown or dismissed on a
        // closing window.
        if (isFinishing()) return;
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            // Showing twice is harmless because an already visible dialog is left alone.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void updateAgeGroupList(List<PersonAgeGroupListBean.TagListBean> list) {
        // The list is refilled in place. A null or empty input leaves an empty but non-null list,
        // so later clicks open the picker instead of refetching.
        if (ageGroupList == null) ageGroupList = new ArrayList<>();
        ageGroupList.clear();
        if (list != null && !list.isEmpty()) {
            ageGroupList.addAll(list);
        }
        // Without a stored group id there is no name to resolve, and tvGroup keeps its text.
        if (TextUtils.isEmpty(sharedPreferences.getUserGroupId())) {
            return;
        }
        // Resolves the stored id to its display name. For example, a stored id "3" matching an
        // entry whose tag_id is "3" saves and shows that entry's tag_name. If several entries
        // match, the last one wins.
        for (PersonAgeGroupListBean.TagListBean tagListBean : ageGroupList) {
            if (sharedPreferences.getUserGroupId().equals(tagListBean.getTag_id())) {
                sharedPreferences.saveUserGroupInfo(tagListBean.getTag_name());
                tvGroup.setText(tagListBean.getTag_name());
            }
        }
    }

    @Override
    public void updateJobList(List<PersonJobListBean.JobListBean> list) {
        // Same refill rule as the age-group list, applied to jobs.
        if (jobList == null) jobList = new ArrayList<>();
        jobList.clear();
        if (list != null && !list.isEmpty()) {
            jobList.addAll(list);
        }
        if (TextUtils.isEmpty(sharedPreferences.getJobId())) {
            return;
        }
        // Resolves the stored job id to a name the same way: the name of the matching entry is
        // both saved and shown.
        for (PersonJobListBean.JobListBean jobListBean : jobList) {
            if (sharedPreferences.getJobId().equals(jobListBean.getJob_id())) {
                sharedPreferences.saveJob(jobListBean.getJob_name());
                tvJob.setText(jobListBean.getJob_name());
            }
        }
    }

    @Override
    public void changeAvatarSuccess(String fileUrl) {
        // Preferences are recreated if missing, because the presenter may call back before
        // initData has set them.
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        sharedPreferences.saveAvatar(fileUrl);
        LogUtils.e("头像修改成功：" + fileUrl);
    }

    @Override
    public void changeUserInfo(String username, String sex, String ageGroup, String jobs, String ageGroupId, String jobId) {
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        sharedPreferences.saveNickName(username);
        sharedPreferences.saveSex(sex);
        sharedPreferences.saveUserGroupInfo(ageGroup);
        sharedPreferences.saveJob(jobs);
        LogUtils.e("修改成功：" + username);
    }

    @Override
    public void changeNickNameSuccess(String fileUrl) {
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        // Stores whatever string the presenter passes back as the nickname.
        sharedPreferences.saveNickName(fileUrl);
        LogUtils.e("昵称修改成功：" + fileUrl);
    }

    @Override
    public void changeSexSuccess(String fileUrl) {
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        // Stores the value passed back as the sex preference, which initView reads as "0" or "1".
        sharedPreferences.saveSex(fileUrl);
        LogUtils.e("性别修改成功：" + fileUrl);
    }

    @Override
    public void changGroupSuccess(String text) {
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        sharedPreferences.saveUserGroupInfo(text);
        LogUtils.e("年龄群体信息修改成功：" + text);
    }

    @Override
    public void changeJobSuccess(String text) {
        if (sharedPreferences == null) {
            sharedPreferences = new PersonSharedPreferences(App.getmContext());
        }
        sharedPreferences.saveJob(text);
        LogUtils.e("职业修改成功：" + text);
    }

    @Override
    public void networkError(boolean isShow, String msg) {
        if (isFinishing()) return;
        if (isShow) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(msg);
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the buttons inside the gender and avatar sheets; the row clicks go through
        // onViewClicked.
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Both sheets are checked because both layouts use the same cancel id.
                if (avatarDialog != null && avatarDialog.isShowing()) {
                    avatarDialog.dismiss();
                }
                if (genderDialog != null && genderDialog.isShowing()) {
                    genderDialog.dismiss();
                }
                break;
            case R.id.gender_one: // 男
                if (genderDialog != null)
                    genderDialog.dismiss();
                // 男 is stored as flag "1" and 女 as "0", the same mapping initView reads.
                choseNewSex("男", "1");
                break;
            case R.id.gender_two: // 女
                if (genderDialog != null)
                    genderDialog.dismiss();
                choseNewSex("女", "0");
                break;
            case R.id.avatar_type1: // 拍照
                if (avatarDialog != null)
                    avatarDialog.dismiss();
                // The sheet is closed before the permission request so the system prompt is not
                // hidden behind it.
                choseFormCamera();
                break;
            case R.id.avatar_type2: // 相册
                if (avatarDialog != null)
                    avatarDialog.dismiss();
                choseFormPhotoAlbum();
                break;
        }
    }

    private void choseNewSex(String gender, String flag) {
        // sexItemName takes the flag here, but onStop overwrites it with the shown text before
        // use.
        isChange = true;
        sexItemName = flag;
        String prevSex = getShowText(tvSex);

        tvSex.setText(gender);
        // Sends the previous and new display text (男 or 女), not the flag, to the presenter.
        presenter.changeSex(prevSex, gender);
    }

    /**
     * 选择相册
     */
    private void choseFormPhotoAlbum() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; any refusal leads
        // to the settings screen.
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            //用户已经同意该权限
                            try {
                                // A RuntimeException while opening the album is logged instead of
                                // reaching the subscriber.
                                photoHelper.selectImageFromAlbum();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                LogUtils.e("相册选择异常：" + e.getMessage());
                            }
                        } else {
                            //进行设置
                            ViewUtil.openAppSetting(PersonInformationActivity.this, REQUEST_PERMISSION_SET);
                        }

                    }
                });
    }

    /**
     * 选择拍照
     */
    private void choseFormCamera() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Same permission set and refusal handling as the album path; the camera call has no try
        // block.
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            //用户已经同意该权限
                            photoHelper.selectImageFromCamera();
                        } else {
                            //进行设置
                            ViewUtil.openAppSetting(PersonInformationActivity.this, REQUEST_PERMISSION_SET);
                        }
                    }
                });
    }

    @Override
    public void onStopItemChose(String type, String id, String name) {
        // Shows a picked name while the picker is open but does not record its id. Only
        // onViewDismissItemChose keeps the id for onStop.
        isChange = true;
        if ("thisTypeAgeGroupInfo".equals(type)) {
            if (TextUtils.isEmpty(name)) return;
            tvGroup.setText(name);
        }
        if ("thisTypeJobsInfo".equals(type)) {
            if (TextUtils.isEmpty(name)) return;
            tvJob.setText(name);
        }
    }

    @Override
    public void onViewDismissItemChose(boolean isCancel, String type, String id, String name) {
        isChange = true;
        // On cancel, the text views go back to their stored values, undoing the names shown by
        // onStopItemChose.
        if (isCancel) {
            //取消
            if ("thisTypeAgeGroupInfo".equals(type)) {

                String ageGroup = sharedPreferences.getUserGroup();
                // With no stored group name, a label is built from the stored birthday instead.
                if (TextUtils.isEmpty(ageGroup)) {
                    String birthDay = sharedPreferences.getBirthDay();
                    if (TextUtils.isEmpty(birthDay)) {
                        tvGroup.setText(null);
                    } else {
                        // For "1995-03-12", split gives "1995" and substring(2, 3) gives "9",
                        // which fills the user_group string. A first part shorter than two
                        // characters makes substring throw StringIndexOutOfBoundsException.
                        String substring = birthDay.split("-")[0];
                        String age = substring.substring(substring.length() - 2, substring.length() - 1);
                        String ageGroup1 = getResources().getString(R.string.user_group);
                        tvGroup.setText(String.format(ageGroup1, age));
                    }
                } else {
                    tvGroup.setText(ageGroup);
                }
            }
            // The job text goes back to the stored job name, which may be empty.
            if ("thisTypeJobsInfo".equals(type)) {
                String sharedPreferencesJob = sharedPreferences.getJob();
                tvJob.setText(sharedPreferencesJob);
            }
            return;
        }
        //其他
        LogUtils.e("选择的item名字：" + name);
        // On confirm, the name is shown and the id is kept; onStop later saves the id to
        // preferences. An empty name leaves both unchanged.
        if ("thisTypeAgeGroupInfo".equals(type)) {
            if (TextUtils.isEmpty(name)) return;
            tvGroup.setText(name);
            ageItemId = id;
        }
        if ("thisTypeJobsInfo".equals(type)) {
            if (TextUtils.isEmpty(name)) return;
            tvJob.setText(name);
            jobItemId = id;
        }
    }

    /**
     * Set by every edit path and never reset in this class, so after one edit every later onStop
     * sends the profile again.
     */
    private boolean isChange = false;

    /**
     * Work fields for onStop. The two ids come only from confirmed picker choices; the names are
     * read from the text views.
     */
    private String ageItemName = "";
    private String jobItemName = "";
    private String ageItemId = "";
    private String jobItemId = "";
    private String sexItemName = "";
    private String userName = "";

    @Override
    public void onStop() {
        // Nothing is saved or sent unless something was edited.
        if (isChange) {
            //保存数据
            ageItemName = tvGroup.getText().toString().trim();
            jobItemName = tvJob.getText().toString().trim();
            userName = mNickname.getText().toString().trim();
            sexItemName = tvSex.getText().toString().trim();
            // Maps the shown text back to the stored flag, mirroring initView: 男 → "1", 女 → "0".
            // Any other text, including blank, sends the stored value unchanged.
            String sex = "男".equals(sexItemName) ? "1" : "女".equals(sexItemName) ? "0" : sharedPreferences.getSex();
            // Ids are overwritten only when a picker confirm set them; otherwise the stored ids
            // stay.
            if (!TextUtils.isEmpty(ageItemId)){
                sharedPreferences.saveUserGroupInfoId(ageItemId);
            }
            if (!TextUtils.isEmpty(jobItemId)){
                sharedPreferences.saveJobId(jobItemId);
            }
            // Names are saved even when blank, so an empty tvJob clears the stored job name.
            sharedPreferences.saveJob(jobItemName);
            sharedPreferences.saveUserGroupInfo(ageItemName);
            if (presenter!=null){
                // The ids are read back from preferences, so they include any id saved just above.
                presenter.changeUserInfo(userName,sex,ageItemName,jobItemName,sharedPreferences.getUserGroupId(),sharedPreferences.getJobId());
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Detaching stops presenter callbacks from reaching this view after it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
