package com.calveto.hp.gjstatus.adepter;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class webservices {

    /**
     * Returns "Wp Status/Media/Images" under external storage when it is mounted, creating it if
     * missing; otherwise the same path under the app's private files folder.
     */
    public static File createFolders(Context context) {
        String wpStatusMediaDirPath = "Wp Status/" +
                "Media/Images";

        File folder_main = null;
        Boolean hasExternalStorage = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);

        if (hasExternalStorage) {
            String externelPart = "/" + wpStatusMediaDirPath;
            String dire = Environment.getExternalStorageDirectory().toString();
            folder_main = new File(dire + externelPart);
            if (!folder_main.exists()) {
                folder_main.mkdirs();
            }
        } else {
            folder_main = new File(context.getFilesDir(), wpStatusMediaDirPath);
            if (!folder_main.exists()) {
                folder_main.mkdirs();
            }
        }
        return folder_main;
    }
}
