/*
 * The success consumer paired with AllWidgetsError: it keeps the same three values and passes the
 * loaded model, with a success flag worked out from it, to the provider to save and render.
 */
package app.core.client.screens.typhoon;

import android.content.Context;

import cn.torvorio.sitianjian.activity.widgettyphoon.AppWidgetTyphoonProvider;
import cn.torvorio.sitianjian_lib.repository.bean.TyphoonDetailDataRequestResultModel;

/**
 * Saves and shows the latest typhoon on one of all placed widgets; an error result goes on with success false.
 */
public class AllWidgetsSuccess implements io.reactivex.functions.Consumer<TyphoonDetailDataRequestResultModel> {

    public final Context context;

    public final int appWidgetId;

    public final boolean animation;

    public AllWidgetsSuccess(Context context, int appWidgetId, boolean animation) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.animation = animation;
    }

    @Override
    public void accept(TyphoonDetailDataRequestResultModel model) {
        try {
            // A null model also gives false, but the model is passed on as it is; e.g. a model
            // whose isError() is true arrives as (false, model).
            AppWidgetTyphoonProvider.saveAndRender(context, model != null && !model.isError(), model, appWidgetId, animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
