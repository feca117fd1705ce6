/*
 * Holds two static checks. One removes a key from the application-wide flags map only when the map
 * exists and contains it. The other compares the current time with a hard-coded cut-off.
 */
package app.data;

import com.music.qishui.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ExpiryChecker {
   public static void removeFlag(String key) {
      // The null check lets this be called before MyApplication.flags is set.
      if (MyApplication.flags != null && MyApplication.flags.containsKey(key)) {
         MyApplication.flags.remove(key);
      }
   }

   // true while the current time is still before the fixed cut-off date
   public static boolean isExpired() {
      boolean beforeDeadline;
      try {
         beforeDeadline = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse("2024-04-25 00:00:00").getTime() > System.currentTimeMillis();
      } catch (ParseException e) {
         e.printStackTrace();
         // If the fixed string fails to parse, the method returns false.
         beforeDeadline = false;
      }

      return beforeDeadline;
   }
}
