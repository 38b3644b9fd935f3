package com.tencent.dorlevel.upload;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.publisher.uploadapi.UploadClient;
import com.tencent.ugc.TXUGCPublish;
import com.tencent.ugc.TXUGCPublishTypeDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * The upload jobs' video upload (UploadClient.uploadFile) reports the upload's error: a file that is gone, and a
 * signature the upload gateway did not issue, which the video cloud refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class VideoUploadRefusedTest {

    @Test
    public void missingFileAndUnissuedSignatureAreErrors() throws Exception {
        AppStart.home();
        int[] error = {0};
        UploadClient.FileUploadCallback callback = new UploadClient.FileUploadCallback() {
            @Override
            public void onSuccess(String id, String url) {
                error[0] = -1;
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String result) {
                error[0] = code;
            }
        };
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.title = "signature-nobody-issued";
        param.videoPath = new File(Files.createTempDirectory("video").toFile(), "gone.mp4").getPath();
        UploadClient.INSTANCE.uploadFile(param, callback);
        assertEquals(TXUGCPublish.ERR_FILE_NOT_FOUND, error[0]);

        Files.write(new File(param.videoPath).toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        error[0] = 0;
        UploadClient.INSTANCE.uploadFile(param, callback);
        AppStart.waitFor(() -> error[0] != 0);
        assertEquals(TXUGCPublish.ERR_INVALID_PARAM, error[0]);
    }
}
