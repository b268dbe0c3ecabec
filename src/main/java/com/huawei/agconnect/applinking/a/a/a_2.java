/*
 * Reads a record for the calling app's package from the app gallery's content provider inside a
 * background Task. a first requires, through c, that com.huawei.appmarket be installed with
 * version code 100400300 or higher, and fails with code 102 otherwise. It then reads only if d.b
 * accepts that package or b finds that d.a's result equals a fixed hex string. The first row of
 * the query becomes a b; a null cursor, an empty result or a failed check yields null.
 */
package com.huawei.agconnect.applinking.a.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.concurrent.Callable;

class a_2 {

  public Task<b> a(final Context context) {
    return Tasks.call(new Callable<b>() {
      @Override
      public b call() throws AppLinkingException {
          // The exception is thrown inside the callable, so callers see it through the Task rather
          // than from a itself.
          if (!a_2.this.c(context)) {
              throw new AppLinkingException("not find allowable app gallery package", 102);
          }
          if (d.b(context, "com.huawei.appmarket") || a_2.this.b(context)) {
              Cursor cursor = null;
              b appGallery = null;
              try {
                  Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
                  cursor = context.getContentResolver()
                      .query(uri, null, null, new String[]{context.getPackageName()}, null);
                  if (cursor != null && cursor.moveToFirst()) {
                      // Columns 3 and 2 go to the constructor in that order. Columns 1 to 3 must
                      // hold decimal text, or parseLong throws and the task fails.
                      appGallery =
                          new b(cursor.getString(0), Long.parseLong(cursor.getString(1)),
                              Long.parseLong(cursor.getString(3)), Long.parseLong(cursor.getString(2)),
                              cursor.getString(4), cursor.getString(5));
                  }
                  return appGallery;
              } finally {
                  // Runs on every exit, including a parse failure, so an opened cursor is closed.
                  if (null != cursor) {
                      cursor.close();
                  }
              }
          }
          return null;
      }
    });
  }

  private boolean c(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo("com.huawei.appmarket", 16384);
      if (info.getLongVersionCode() >= 100400300L) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      // Any failure, such as the package not being installed, counts as not allowed.
      Logger.d("AppLinkingSDK", "not find package app gallery");
      return false;
    }
  }

  private boolean b(Context context) {
    if ("3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F"
        .equals(d.a(context, "com.huawei.appmarket"))) {
      return true;
    } else {
      return false;
    }
  }
}
