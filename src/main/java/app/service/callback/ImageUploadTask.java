package app.service.callback;

import android.content.Context;

import app.resources.util.HashUtil;
import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;

import d.b.a.l;

import java.io.File;
import java.util.Locale;

/**
 * 下载图片并发送给手表
 */
public class ImageUploadTask implements Runnable
{
    public final CoreService service;
    public final String imageUrl;

    public ImageUploadTask(CoreService service, String url)
    {
        this.service = service;
        this.imageUrl = url;
    }

    @Override
    public void run()
    {
        //下载图片
        try
        {
            l<File> fileTypeRequest = d.b.a.c_2.c(service.context).d();
            //压缩图片
            fileTypeRequest.a(new d.b.a.g.g_2().b(180,180));
            fileTypeRequest.a(imageUrl);
            File file = (File) fileTypeRequest.b().get();
            String filePath = file != null && file.exists() ? file.getAbsolutePath() : "";
            String title = HashUtil.getHash(imageUrl).toLowerCase(Locale.getDefault());
            long start = System.currentTimeMillis();
            Context context = service.context;
            WearService.sendFileAsync(imageUrl, title, filePath, new ImageUploadListener(this, file, start));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
