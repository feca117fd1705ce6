/*
 * LiveData observer for a package response. It copies the config's price list into the activity
 * and binds a new PriceAdapter to the product grid. The response is unwrapped from ApiResponse to
 * Response to PackageBean, and a null at any of those three levels skips all of it.
 */
package app.ui.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.music.qishui.activity.PayActivity;
import com.music.qishui.adapter.PriceAdapter;
import com.music.qishui.bean.PackageBean;
import com.music.qishui.net.Response;

import java.util.ArrayList;

public class PayPackageObserver implements Observer {
    public final PayActivity activity;

    public PayPackageObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object obj) {
        lib.network.livedata.adapter.ApiResponse apiResponse = (lib.network.livedata.adapter.ApiResponse) obj;
        if (apiResponse != null && apiResponse.body != null && ((Response) apiResponse.body).getData() != null) {
            PackageBean data = (PackageBean) ((Response) apiResponse.body).getData();
            // When config or price is missing, the previous priceList is kept, and a new adapter
            // is still built from it and set on the grid.
            if (data.getConfig() != null && data.getConfig().getPrice() != null)
                this.activity.priceList = (ArrayList) data.getConfig().getPrice();
            this.activity.priceAdapter = new PriceAdapter(this.activity, this.activity.priceList);
            this.activity.gv_product.setAdapter(this.activity.priceAdapter);
        }
    }
}
