/*
 * Stores and loads single strings in files under an app-private cache directory. getInstance
 * lazily creates one shared instance, getCacheDirPath gives the root under the app's files
 * directory, writeFileInDir creates the root and one subdirectory before handing off to writeFile,
 * and readFile reads back what writeFile wrote. Files hold the DataOutputStream UTF format: a
 * two-byte length followed by modified UTF-8. Because of that, readFile only understands files
 * written this way. Both I/O methods catch and log every Throwable and report failure through
 * their return value, null for writes and an empty string for reads.
 */
package cn.jiguang.ads.core;

import android.content.Context;

import cn.jiguang.ads.base.log.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 用来实现文件/数据缓存的工具类
 */
public class AdFileUtil {
  public static AdFileUtil instance;

  /**
   * Double-checked locking: the unlocked test skips the monitor once the instance exists, and the
   * second test inside the lock stops two racing first callers from both constructing one.
   */
  public static AdFileUtil getInstance(){
    if(instance == null){
      synchronized (AdFileUtil.class){
        if(instance == null){
          instance = new AdFileUtil();
        }
      }
    }
    return instance;
  }

  public String getCacheDirPath(Context context) {
    return context.getFilesDir().getAbsolutePath()+File.separator+"cn_jiguang_ads";
  }

  /**
   * Builds cacheDirPath/cacheDirTwoName/cacheFileName, creating both directory levels when they
   * are absent. The mkdirs results are not checked, so a directory that cannot be made shows up as
   * a failure in writeFile and yields null.
   */
  public File writeFileInDir(Context context, String cacheDirPath, String cacheDirTwoName, String cacheFileName, String content){
    File cacheDir = new File(cacheDirPath);
    if(!cacheDir.exists()){
      cacheDir.mkdirs();
    }
    File cacheTwoDir = new File(cacheDir + File.separator + cacheDirTwoName);
    if(!cacheTwoDir.exists()){
      cacheTwoDir.mkdirs();
    }
    File cacheFile = new File(cacheTwoDir + File.separator + cacheFileName);
    return writeFile(context, cacheFile,content);
  }

  /**
   * 向存储文件写内容
   * @param context 上下文
   * @param cacheFile 需要存储的文件
   * @param content 需要存储的数据内容
   * @return 写入成功，返回其存储文件 写入失败，返回null
   */
  public File writeFile(Context context, File cacheFile, String content) {
    if (cacheFile == null) {
      return null;
    }
    try {
      if (!cacheFile.exists()) {
        cacheFile.createNewFile();
      }
      // Opening the stream truncates any earlier content, so each call replaces the whole file
      // with one record.
      FileOutputStream fis = new FileOutputStream(cacheFile);
      try {
        DataOutputStream dataOutputStream =new DataOutputStream(fis);
        // writeUTF throws when content is null or its encoded form exceeds 65535 bytes, and the
        // catch below turns that into a null return.
        dataOutputStream.writeUTF(content);
        dataOutputStream.close();
      } finally {
        fis.close();
      }
      return cacheFile;
    } catch (Throwable t) {
      Logger.d("JAdFile", "writeFile failed " + t.getMessage());
    }
    return null;
  }

  /**
   * 从存储文件读取内容，文件不存在或读取失败时返回空字符串
   */
  public String readFile(Context context, File cacheFile) {
    if (cacheFile == null) {
      return "";
    }
    try {
      if (!cacheFile.exists()) {
        return "";
      }

      FileInputStream fis = new FileInputStream(cacheFile);
      try {
        DataInputStream dataInputStream = new DataInputStream(fis);
        // Reads exactly one length-prefixed record; a truncated file or one not in this format
        // throws and falls through to the empty-string return.
        String content = dataInputStream.readUTF();
        dataInputStream.close();
        return content;
      } finally {
        fis.close();
      }
    } catch (Throwable t) {
      Logger.d("JAdFile", "readFile failed " + t.getMessage());
    }
    return "";
  }
}
