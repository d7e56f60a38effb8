/*
 * Supplies the Robust hotfix loader with one patch described by the name and URL given at
 * construction, makes sure that patch file is on local storage, and stages a copy of it for
 * loading. fetchPatchList builds the Patch with a local path under external files and a temp path
 * under external cache, and the other overrides read those paths back from it. ensurePatchExist
 * rejects a patch whose name prefix does not match the app version and downloads the file over
 * HTTP when it is absent. verifyPatch copies the local file to the temp path. The patch name
 * drives both the version check and the local file name.
 */
package com.cyrano.somnambulist.robustutils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PatchManipulateImp extends PatchManipulate {

    /**
     * Both fields are set once by the constructor; the path is used only as the download URL.
     */
    private String patchName = "";
    private String patchPath = "";

    public PatchManipulateImp(String patchName, String patchPath) {
        this.patchName = patchName;
        this.patchPath = patchPath;
    }

    /*
       根据构造时传入的补丁名和地址生成补丁列表
     */
    @Override
    public List<Patch> fetchPatchList(Context context) {

        Patch patch = new Patch();
        patch.setName(patchName);
        patch.setUrl(patchPath);
        // With name "V1.0_fix" the file lives at <external files dir>/robust/V1.0_fix, so each
        // patch name gets its own file.
        patch.setLocalPath(context.getExternalFilesDir("") + File.separator + "robust" + File.separator + patchName);
        // The temp path is the same for every patch, so each copy overwrites the previous staged
        // file.
        patch.setTempPath(context.getExternalCacheDir() + File.separator + "robust" + File.separator + "patch");
        //这里对应PatchesInfoImpl类的完整路径
        patch.setPatchesInfoImplClassFullName("com.cyrano.rmzxb.PatchesInfoImpl");
        List<Patch> patches = new ArrayList<>();
        patches.add(patch);
        return patches;
    }

    /*
      将补丁复制到临时路径
      return true：复制成功
      复制失败时抛出RuntimeException
     */
    @Override
    public boolean verifyPatch(Context context, Patch patch) {

        try {
            //将补丁复制到另一个地方
            copy(patch.getLocalPath(), patch.getTempPath());
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure is rethrown, including a missing source, so this method never returns
            // false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
        return true;
    }


    public void copy(String source, String dest) throws IOException {
        File sourceFile = new File(source);
        // verifyPatch catches this and rethrows it with the temp path in the message.
        if (!sourceFile.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File destFile = new File(dest);
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        InputStream is = new FileInputStream(sourceFile);
        // The nested finally blocks close the output before the input, and they still close the
        // input if opening the output throws.
        try {
            OutputStream os = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    /*
    补丁版本与app版本不符时返回false；
    如果在本地找到了补丁包 则返回true；
    如果在本地没找到补丁包，则下载补丁包，返回下载是否成功
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {

        // A version mismatch returns before any file is touched, so a patch built for another app
        // version is never downloaded.
        if(!checkPatchVersion(patch.getName())){
            return false;
        }

        File patchFile = new File(patch.getLocalPath());

        if (!patchFile.exists()) {
            // The saved current patch name is cleared as soon as the file is missing, even if the
            // download below then fails.
            AppInfoManager.getSettingsSharedPreferences().saveNowPatchName("");

            if (!patchFile.getParentFile().exists()) {
                // If the folder cannot be created, no download is attempted.
                if (!patchFile.getParentFile().mkdirs()) {
                    return false;
                }
            }
            return downloadPatch(patchFile, patch.getUrl());
        }
        return true;
    }

    /*
    检查补丁的版本号，约定好补丁的版本号：V1.0_	，表示的是app的版本号为1.0，
    checkPatchName的逻辑是，如果版本号对不上，则不去读取补丁
    */
    private boolean checkPatchVersion(String checkPatchName){
        if(TextUtils.isEmpty(checkPatchName)){
            return false;
        }
        String version = FhfxUtil.getAppVersion(App.getmContext());

        // Example: with app version "1.0", name "V1.0_fix" splits to "V1.0", and dropping its
        // first character gives "1.0", which matches; "V1.1_fix" does not match. A name with no
        // underscore is used whole. A one-character prefix such as "V" fails the length test.
        String patchVersion = checkPatchName.split("_")[0];
        if(patchVersion.length() > 1 && patchVersion.substring(1).equals(version)){
            return true;
        }else{
            return false;
        }

    }

    /*
        return true:表示下载成功
        return false:表示下载失败
     */
    private boolean downloadPatch(File patchFile, String patchUrl){
        FileOutputStream patchOutputStream = null;
        InputStream patchInputStream = null;
        boolean flag = false;

        //1.创建一个URL对象
        try {
            URL url = new URL(patchUrl);
            //2.通过url对象，创建一个HttpURLConnection对象
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            //3.设置属性
            urlConnection.setReadTimeout(10000);//毫秒

            // For an HTTP error status this throws, so control goes to the catch and flag stays
            // false.
            patchInputStream = urlConnection.getInputStream();

            patchOutputStream = new FileOutputStream(patchFile);

/************************************************************/
/*  使用流进行读写操作 */
/*-----------------------------------------------------------*/
            byte[] buffer = new byte[20 * 1024];

            int n = 0;
            while ((n = patchInputStream.read(buffer)) != -1) {
                patchOutputStream.write(buffer, 0, n);
                patchOutputStream.flush();
            }

            // flag is set only after the whole stream has been written.
            flag = true;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (patchInputStream != null) {
                try {
                    patchInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (patchOutputStream != null) {
                try {
                    patchOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A partly written file is deleted on failure. The next ensurePatchExist then finds it
            // missing and downloads it again instead of treating a truncated file as present.
            if (!flag && patchFile.exists()){
                patchFile.delete();
            }
        }

        return flag;
    }
}
