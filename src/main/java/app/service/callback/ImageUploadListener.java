/*
 * Result callback for a satellite image send started by ImageUploadTask, which supplies the task,
 * the downloaded file and the time the send began.
 */
package app.service.callback;

import app.wear.send.WearService;

import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;

public class ImageUploadListener implements WearService.ResultCallback
{
    public final ImageUploadTask task;
    public final File file;
    public final long startTime;

    public ImageUploadListener(ImageUploadTask task, File file, long startTime)
    {
        this.task = task;
        this.file = file;
        this.startTime = startTime;
    }

    @Override
    public void onResult(boolean success, boolean canceled)
    {
        // Logged on every completion, whatever success or canceled say; elapsed time is now minus
        // startTime, so a start of 1000 and a now of 1450 logs 450 ms.
        BuglyLog.d("debug_log", "ACTION_WATCH_REQUEST_SATELLITE_IMAGE_BY_URL send pic for url:" + task.imageUrl + ",size:" + file.length() + " takes:" + (System.currentTimeMillis() - startTime) + " ms");
    }

    @Override
    public void onError(String msg, Exception e)
    {
        // Only the exception is printed; msg is not logged.
        if (e != null)
        {
            e.printStackTrace();
        }
    }
}
