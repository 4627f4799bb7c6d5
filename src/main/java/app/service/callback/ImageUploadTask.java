/*
 * Runnable that fetches an image by URL through Glide into a local file and hands the file to
 * WearService.sendSatelliteImageAsync, with an ImageUploadListener that logs the result.
 * submit().get() blocks until the download finishes, so run belongs on a background thread.
 */
package app.service.callback;

import app.resources.util.HashUtil;
import app.wear.send.WearService;

import cn.torvorio.sitianjian.services.CoreService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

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
            RequestBuilder<File> fileTypeRequest = Glide.with(service.context).downloadOnly();
            //压缩图片
            fileTypeRequest = fileTypeRequest.apply(new RequestOptions().override(180,180));
            fileTypeRequest = fileTypeRequest.load(imageUrl);
            File file = fileTypeRequest.submit().get();
            // An empty path is sent when Glide gives back no file or the file no longer exists.
            String filePath = file != null && file.exists() ? file.getAbsolutePath() : "";
            // The title sent is the URL's hash, lower-cased with the default locale.
            String title = HashUtil.getHash(imageUrl).toLowerCase(Locale.getDefault());
            // Timing starts after the download, so the logged time covers only the send.
            long start = System.currentTimeMillis();
            WearService.sendSatelliteImageAsync(imageUrl, title, filePath, new ImageUploadListener(this, file, start));
        }
        catch(Exception e)
        {
            // Any failure in download or send is printed and nothing is sent; the task does not
            // retry.
            e.printStackTrace();
        }
    }
}
