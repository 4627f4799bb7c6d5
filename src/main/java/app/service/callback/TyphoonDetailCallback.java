/*
 * RxJava consumer for one typhoon's detail response: it sends the JSON form of the result to
 * WearService along with the idCode the request used. A null model sends nothing.
 */
package app.service.callback;

import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

/**
 * 获取台风详情后的回调
 */
public class TyphoonDetailCallback implements io.reactivex.functions.Consumer
{
    public final CoreService service;
    /**
     * Passed with the JSON to sendTyphoonDetailAsync to mark which typhoon the detail is for.
     */
    public final int idCode;

    public TyphoonDetailCallback(CoreService service, int idCode)
    {
        this.service = service;
        this.idCode = idCode;
    }

    @Override
    public void accept(Object obj)
    {
        TyphoonDetailDataRequestResultModel model = (TyphoonDetailDataRequestResultModel) obj;
        if (model != null)
        {
            WearService.sendTyphoonDetailAsync(idCode, model.toJsonString(), null);
        }
    }
}
