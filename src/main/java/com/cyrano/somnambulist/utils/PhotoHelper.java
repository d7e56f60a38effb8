/*
 * Lets an Activity pick a photo from the camera or the gallery, crops it with UCrop into a square
 * JPEG at a fixed avatar path, and reports the crop outcome to a listener. The host calls
 * selectImageFromCamera or selectImageFromAlbum, then forwards its onActivityResult here. A
 * picture result starts startCrop, and the crop result or error goes to the PhotoHelperListener
 * given to setPhotoHelperListener. The camera's output Uri is kept in imageUri between the launch
 * and the result, so both calls must reach the same instance. copyNewImage later copies the
 * cropped avatar file to another name in the same directory.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 选择照片 Helper
 */

public class PhotoHelper {
    public static final String ICON_CACHE = File.separator + AppUtils.getAppPackageName()
            + File.separator + "icon_cache" + File.separator;//文件缓存的最上层目录
    public static final String IMAGE_FILE_NAME = "avatar.jpeg";
    private static final String TAG = "PhotoHelper";
    public static final String EXTERNAL_STORAGE_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    /**
     * Resolves to external storage plus /wzyk/, the app package name and /icon_cache/, so each
     * package gets its own directory, and the path ends with a separator.
     */
    public static final String ROOT_DIR = EXTERNAL_STORAGE_PATH + File.separator
            + "wzyk" + ICON_CACHE;
    /**
     * The same file that the constructor creates, startCrop writes and copyNewImage reads.
     */
    public static final String AVATAR_FILE_PATH = ROOT_DIR + File.separator + IMAGE_FILE_NAME;
    /**
     * These codes let onActivityResult tell the two pickers apart; they must also differ from
     * UCrop.REQUEST_CROP for the branches there to stay distinct.
     */
    public static final int REQUEST_SELECT_PICTURE_FROM_ALBUM = 0x01;
    public static final int REQUEST_SELECT_PICTURE_FROM_CAMERA = 0x02;


    private final Activity activity;
    private PhotoHelperListener listener;
    /**
     * Set only by selectImageFromCamera; it is the camera's output target and the fallback crop
     * source when the camera result carries no Uri.
     */
    private Uri imageUri;//相机返回的图片路径

    public PhotoHelper(Activity activity) {
        this.activity = activity;
        // Creates the avatar file up front, so the crop destination and copyNewImage's source
        // exist before any crop has run.
        File file = new File(ROOT_DIR, IMAGE_FILE_NAME);
        if (!file.exists()) {
            FileUtils.createOrExistsFile(file);
        }

    }

    /**
     * 从相机获取
     */
    public void selectImageFromCamera() {
        LogUtils.e(TAG, "selectImageFromCamera: ");
        // Each capture gets a new timestamp-named file under /temp/ on external storage, so
        // earlier shots are not overwritten; the parent directory is created when it is missing.
        File cameraFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!cameraFile.getParentFile().exists()){
            cameraFile.getParentFile().mkdirs();
        }
        //兼容版本处理，因为 intent 上不能直接使用 file://path 绝对路径
        imageUri = getFileUriBySysVersion(cameraFile);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The read grant lets the camera app open the content Uri that FileProvider returns on
        // newer versions.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(cameraIntent, REQUEST_SELECT_PICTURE_FROM_CAMERA);
    }

    /**
     * 调用系统相册
     */
    public void selectImageFromAlbum() {
        LogUtils.e(TAG, "selectImageFromAlbum: ");
        Intent intent = new Intent();//调用图库
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser offers any app that returns openable images; the result comes back with
        // REQUEST_SELECT_PICTURE_FROM_ALBUM and the picked Uri in getData().
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE_FROM_ALBUM);
    }


    /**
     * 兼容版本处理
     */
    private Uri getFileUriBySysVersion(File cameraFile) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(activity,
                    activity.getApplication().getPackageName() + ".provider",
                    cameraFile);
        } else {
            imageUri = Uri.fromFile(cameraFile);
        }
        return imageUri;
    }


    /**
     * 启动图片截切
     *
     * @param sourceUri 原uri
     */
    public void startCrop(@NonNull Uri sourceUri) {
        LogUtils.e(TAG, "startCrop: ");
        // Always writes to ROOT_DIR/avatar.jpeg, replacing the previous crop; basisConfig runs
        // first, advancedConfig then adds the options, and start launches the crop screen with
        // UCrop.REQUEST_CROP.
        advancedConfig(basisConfig(UCrop.of(sourceUri, Uri.fromFile(new File(ROOT_DIR, IMAGE_FILE_NAME))))).start(activity);
    }


    /**
     * 当 {@link Activity#onActivityResult(int requestCode, int resultCode, Intent data)}
     * 方法调用时，在方法中调用本方法
     *
     * @param requestCode 请求Code
     * @param resultCode  结果码
     * @param data        数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "onActivityResult: requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) { //操作成功
            // A Uri in data wins; when data or its Uri is null, the imageUri passed as
            // EXTRA_OUTPUT is cropped instead, and only when that is also null is an error logged.
            if (requestCode == REQUEST_SELECT_PICTURE_FROM_CAMERA) {
                if (data != null) {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        LogUtils.i(TAG, "selectedUri:" + selectedUri);
                        startCrop(selectedUri);
                    } else {
                        LogUtils.e(TAG, "onActivityResult 错误:不能获得选择的图片");
                        if (imageUri != null) {
                            startCrop(imageUri);
                        }
                    }
                }else if (imageUri != null) {
                    startCrop(imageUri);
                } else {
                    LogUtils.e(TAG, "onActivityResult 错误:不能获得选择的图片");
                }
            } else if (requestCode == REQUEST_SELECT_PICTURE_FROM_ALBUM) {
                // A null data makes getData() throw a NullPointerException, which this catch logs
                // instead of letting it reach the Activity.
                try {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        LogUtils.i(TAG, "selectedUri:" + selectedUri);
                        startCrop(selectedUri);
                    } else {
                        LogUtils.e(TAG, "onActivityResult 错误:不能获得选择的图片");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("相册返回异常：" + e.getMessage());
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }

        }
        // Checked outside the RESULT_OK block because UCrop reports a failed crop with its own
        // result code rather than RESULT_OK, so the first block is skipped in that case.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

    }


    /**
     * 处理图片截切返回数据
     *
     * @param result 要处理的数据
     */
    private void handleCropResult(@NonNull Intent result) {
        try {
            // The output Uri is read from the result Intent; for a crop started by startCrop it is
            // the ROOT_DIR/avatar.jpeg destination, and with no listener set the result is
            // dropped.
            final Uri resultUri = UCrop.getOutput(result);
            if (listener != null) {
                listener.handleCropResult(resultUri);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            LogUtils.e("剪切的数据处理异常：" + e.getMessage());
        }

    }

    /**
     * 处理图片截切错误数据
     * @param result 错误数据
     */
    private void handleCropError(@NonNull Intent result) {
        // With no listener set, the error is read and then dropped.
        final Throwable cropError = UCrop.getError(result);
        if (listener != null) {
            listener.handleCropError(cropError);
        }
    }


    /**
     * 图片截切基本参数配置
     *
     * @param uCrop UCrop
     * @return 基本参数配置后的UCrop
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // useSourceImageAspectRatio and withAspectRatio both set the ratio, and the later 1:1 call
        // is the one that holds, so the crop is square; the result is scaled down to at most 400
        // by 400 pixels.
        return uCrop.useSourceImageAspectRatio()
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(400, 400);
    }

    /**
     * 图片截切高级参数设置
     *
     * @param uCrop UCrop
     * @return 高级参数配置后的UCrop
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        // Together these options give JPEG output at quality 100, zoom capped at five times, and a
        // round dimmed overlay with no frame or grid.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        // The three arguments are the gestures for the scale, rotate and aspect-ratio tabs; only
        // the third tab allows gestures.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);
        options.setMaxScaleMultiplier(5);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        return uCrop.withOptions(options);
    }

    /**
     * 保存新图片
     * 将临时图片复制为指定名称的文件
     *
     * @param oldName 目标图片名称
     * @return 是否新图片保存成功
     */
    public boolean copyNewImage(String oldName) {
        // The cropped avatar is the source; a missing path, or a directory at that path, returns
        // false before any copy.
        File sourceFile = new File(ROOT_DIR, IMAGE_FILE_NAME);
        if (!sourceFile.exists()) {
            LogUtils.d(TAG, "源文件不存在:" + sourceFile.getAbsolutePath());
            return false;
        } else if (!sourceFile.isFile()) {
            LogUtils.d(TAG, "复制文件失败，源文件:" + sourceFile.getAbsolutePath() + "不是一个文件！");
            return false;
        }
        // oldName is resolved inside ROOT_DIR. A failed createNewFile is only logged, since
        // FileOutputStream below creates or truncates the file itself and reports failure through
        // FileNotFoundException.
        File destFile = new File(ROOT_DIR, oldName);
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File newImageFile = new File(ROOT_DIR, IMAGE_FILE_NAME);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            fis = new FileInputStream(newImageFile);
            fos = new FileOutputStream(destFile);
            inputChannel = fis.getChannel();
            outputChannel = fos.getChannel();
            // Copies the whole source, from position 0 up to its size, into destFile, which
            // opening the output stream truncated; for example, a 20000-byte avatar gives
            // transferFrom(input, 0, 20000).
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            LogUtils.d(TAG, "copyNewImage 成功");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the true and the false returns; an IOException while closing skips the
            // closes that follow it.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
                if (inputChannel != null) {
                    inputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置图片Helper监听器
     *
     * @param listener 图片Helper监听器
     */
    public void setPhotoHelperListener(PhotoHelperListener listener) {
        // May be set at any time before the crop result arrives; passing null silences both
        // callbacks.
        this.listener = listener;
    }


    /**
     * 图片截切监听器
     */
    public interface PhotoHelperListener {
        /**
         * Receives the Uri read from UCrop's result Intent.
         */
        void handleCropResult(Uri resultUri);

        /**
         * Receives the Throwable that UCrop placed in its error result.
         */
        void handleCropError(Throwable cropError);
    }
}
