/*
 * getOaid first checks that the vendor's id service resolves, and reports an error at once when it
 * does not. Otherwise it binds to the service, reads the id through the AIDL proxy once connected,
 * and unbinds.
 */
package support.device.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import oaid.aidl.IOAIDInterface;

/** Reads the device's advertising id (OAID) from the vendor's id service. */
public class OaidHelper {

    public static void getOaid(Context context, OaidCallback callback) {
        Intent intent = new Intent("qiku.service.action.id").setPackage("com.qiku.id");
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            callback.onOAIDGetError(new Exception("no OAID service on this device"));
            return;
        }
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    // The proxy's getOAID is a call across processes, so a remote failure lands in
                    // the catch below.
                    callback.onOAIDGetComplete(new IOAIDInterface.Stub.Proxy(service).getOAID());
                } catch (Exception e) {
                    callback.onOAIDGetError(e);
                } finally {
                    // Unbinding in finally ends the connection after one read, whether getOAID
                    // returned or threw.
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
