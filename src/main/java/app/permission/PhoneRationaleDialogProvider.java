/*
 * Stateless ExplainReasonCallback shared through INSTANCE. When the request library asks for a
 * rationale, it shows the library's reason dialog for the given permissions, with a fixed message
 * and one confirm label.
 */
package app.permission;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class PhoneRationaleDialogProvider implements ExplainReasonCallback {
    public static final PhoneRationaleDialogProvider
            INSTANCE = new PhoneRationaleDialogProvider();

    @Override
    public final void onExplainReason(ExplainScope scope, List<String> list) {
        scope.showRequestReasonDialog(list,
                "\u4e3a\u4e86\u60a8\u6b63\u5e38\u7684\u4f7f\u7528\u6765\u7535\u79c0\uff0c\u6211\u4eec\u9700\u8981\u5411\u60a8\u7533\u8bf7\u5fc5\u8981\u6743\u9650",
                "\u786e\u5b9a");
    }
}
