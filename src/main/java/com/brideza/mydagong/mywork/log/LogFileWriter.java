/*
 * Appends text entries to a per-user log file on external storage through one shared instance.
 * log() normalizes the text, writeIfStorageReady checks the mount flag, appendToDailyFile picks or
 * recreates the file, and writeContent appends it as UTF-8. Errors are printed, not thrown to
 * callers.
 */
package com.brideza.mydagong.mywork.log;

import android.os.Environment;
import android.text.TextUtils;

import com.brideza.mydagong.mywork.utils.DateUtils;
import com.brideza.mydagong.mywork.utils.OtherAPPWODAUtils;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LogFileWriter {

  private static LogFileWriter instance;

  /**
   * Read only once, in the constructor: if storage was not mounted then, this instance writes
   * nothing afterwards.
   */
  private boolean storageReady;

  private LogFileWriter() {
    storageReady = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    if (storageReady) {
      Observable.defer(() -> Observable.interval(10L, TimeUnit.MINUTES));
    }
  }

  /**
   * Synchronized on the single instance, so entries do not interleave. A null becomes an empty
   * entry, and each entry gets a newline here and another in appendToDailyFile, so it ends with
   * two.
   */
  public synchronized void log(String content) {
    try {
      if (null == content) {
        content = "";
      }
      writeIfStorageReady(content + "\n");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void writeIfStorageReady(String writeContent) {
    if (!storageReady) return;

    try {
      if (!TextUtils.isEmpty(writeContent)) appendToDailyFile(writeContent);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The instance is created on the first call; the second null check under the class lock stops a
   * caller that waited on the lock from creating another.
   */
  public static LogFileWriter getInstance() {
    if (null == instance) {
      synchronized (LogFileWriter.class) {
        if (null == instance) {
          instance = new LogFileWriter();
        }
      }
    }
    return instance;
  }

  private void appendToDailyFile(String content) throws IOException {
    File parent_path = Environment.getExternalStorageDirectory();
    File dir = new File(parent_path.getAbsoluteFile(), "wdLog_");
      if(!dir.exists()){
          dir.mkdir();
      }
      // Uid defaults to 0, so before a uid is stored the file name is "u0wdlog", then the now
      // string, then ".txt".
      long uid = PreferenceUtils.getLong("Uid", 0l);
      File file  = new File(dir.getAbsoluteFile(), "u"+uid+"wdlog"+ OtherAPPWODAUtils.getNowString() +".txt");
    if (!file.exists()) {
        file.createNewFile();
        String date = String.valueOf(DateUtils.getCurrentDate(Calendar.getInstance().getTime()));
        PreferenceUtils.setString(OtherAPPWODAUtils.getNowString(),date);
    }else{
        // The now string is also the preference key that holds the date the file was started. When
        // that date differs from today, the file is deleted and recreated empty, and the new date
        // is stored.
        String dateLog = PreferenceUtils.getString(OtherAPPWODAUtils.getNowString(),"");
        if(!dateLog.equals(String.valueOf(DateUtils.getCurrentDate(Calendar.getInstance().getTime())))){
            file.delete();
             file  = new File(dir.getAbsoluteFile(), "u"+uid+"wdlog"+ OtherAPPWODAUtils.getNowString() +".txt");
            file.createNewFile();
            String date = String.valueOf(DateUtils.getCurrentDate(Calendar.getInstance().getTime()));
            PreferenceUtils.setString(OtherAPPWODAUtils.getNowString(),date);
        }
    }

    writeContent(file, content+"\n");
  }

  private void writeContent(File file, String content) {
    BufferedWriter out = null;
    try {
      // Passing true opens the file in append mode, and the finally block flushes and closes it
      // even if the write fails.
      out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
      out.write(content);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (null != out) {
        try {
          out.flush();
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

}
