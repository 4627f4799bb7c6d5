/*
 * RxJava consumer for the full typhoon list response. It saves the list JSON through
 * PreferenceStore.setTyphoonList, then sends the value of getTyphoonList to WearService.
 */
package app.service.callback;

import app.storage.PreferenceStore;
import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.AllTyphoonRequestResultModel;

/**
 * 获取台风列表后得到的回调
 */
public class TyphoonListCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;

    public TyphoonListCallback(CoreService service)
    {
        this.service = service;
    }

    @Override
    public void accept(Object obj)
    {
        AllTyphoonRequestResultModel model = (AllTyphoonRequestResultModel) obj;
        if (model != null)
        {
            //新台风信息,保存到本地
            PreferenceStore.InstanceHolder.instance.setTyphoonList(model.toJsonString());
            // Sends the stored value rather than the model, so the save above must come first.
            WearService.sendTyphoonListAsync(PreferenceStore.InstanceHolder.instance.getTyphoonList(), null);
        }
    }
}
