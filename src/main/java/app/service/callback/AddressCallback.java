/*
 * RxJava consumer for an address response: it turns the result into JSON and sends it through
 * WearService.sendAddressAsync, with no result callback.
 */
package app.service.callback;

import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.AddressResultModel;

/**
 * 获取地址信息后的回调
 */
public class AddressCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;

    public AddressCallback(CoreService service)
    {
        this.service = service;
    }

    @Override
    public void accept(Object obj)
    {
        // The cast throws ClassCastException if the stream emits another type, and a null model
        // sends nothing.
        AddressResultModel model = (AddressResultModel) obj;
        if (model != null)
        {
            WearService.sendAddressAsync(model.toJsonString(), null);
        }
    }
}
