/*
 * Downloads a PDF from a URL into a local file and then opens it in an external PDF viewer, with a
 * progress bar and a byte counter shown in the dialog. onCreateView reads the URL and file name
 * from the fragment arguments and resolves the target file through ParamsManager. onViewCreated
 * then starts PDFDownloader, so the view must exist before the task reads fileUrl and flyerFD. The
 * background task publishes ProgressHolder snapshots that the UI thread shows. When it finishes,
 * onPostExecute either shows an error dialog or calls displayPDF. The task field is non-null only
 * while a download is running, and onDismiss uses it to decide whether to cancel the task and
 * delete the partial file.
 */
package cz.nordevio.tetadrugstore.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.nordevio.tetadrugstore.R;
import cz.nordevio.tetadrugstore.core.DialogManager;
import cz.nordevio.tetadrugstore.core.ParamsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This dialog fragment is shown during flyer downloading.
 */
@SuppressLint("NewApi")
public class FlyerDownloadingDialogFragment extends DialogFragment {

    /**
     * Argument keys; the caller must put both strings into the arguments bundle before the
     * fragment creates its view.
     */
    public static final String FILE_URL = "file_url";
    public static final String FILENAME = "filename";

    private ProgressBar mProgress;
    private TextView mText;
    private File flyerFD;
    private String fileUrl;
    private String fileName;
    /**
     * Non-null only while a download is in progress; cleared in onPostExecute before the dialog is
     * dismissed, so a finished file is not deleted.
     */
    private PDFDownloader task;

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Cancel downloading and delete downloaded file if downloading was interrupted
        if (task != null) {
            // Interrupts the background thread; the read loop also checks isCancelled before each
            // chunk and stops.
            task.cancel(true);
            // Removes the partly written file so that no incomplete PDF stays on disk.
            flyerFD.delete();
        }

        super.onDismiss(dialog);
    }

    /**
     * Makes the file world-readable so that another app can open it through a file Uri, dismisses
     * the dialog, and then starts the viewer.
     */
    private void displayPDF() {

        // Make this file readable
        flyerFD.setReadable(true, false);

        // Make intent for PDF showing
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(flyerFD), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Dismiss this dialog
        getDialog().dismiss();

        // Try to open this intent and if no PDF viewer is available, advise downloading Adobe Reader.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            DialogManager.from(getActivity()).getDownloadAdobeAdviceDialog().show();
        } finally {
            getDialog().cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both values come from the arguments; flyerFD is where the download is written and where
        // onPostExecute checks for success.
        fileUrl = getArguments().getString(FILE_URL);
        fileName = getArguments().getString(FILENAME);
        flyerFD = ParamsManager.from(getActivity()).getFileByName(fileName);

        // Set fragment title
        getDialog().setTitle(fileName);

        // Inflate layout
        View v = inflater.inflate(R.layout.testing_dialog_flyer_downloading, null);

        mText = (TextView) v.findViewById(R.id.text);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        // Cancelling is disabled, so this button is the only way to close the dialog, and dismiss
        // runs onDismiss, which stops a running download.
        v.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Disable cancelling fragment
        this.setCancelable(false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Start  background task for downloading PDF file from the Internet.
        task = new PDFDownloader();
        // From HONEYCOMB on, plain execute runs tasks one after another on a serial executor, so
        // the thread pool keeps this download from waiting behind other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else {
            task.execute();
        }
    }

    /**
     * Formats a byte count with one decimal and a unit prefix. Example with si: 1536000 gives exp
     * 2 and prefix M, so 1536000 / 1000^2 gives "1.5 MB". Values below the unit, including -1 for
     * an unknown length, come back as "-1 B" style plain bytes.
     */
    private static String readableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Background task which downloads the PDF file and reports the progress.
     */
    private class PDFDownloader extends AsyncTask<Void, ProgressHolder, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(fileUrl);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // getContentLength returns -1 when the server sends no length; the percentage
                // calculation below guards against that.
                int fileSize = urlConnection.getContentLength();
                // Resets the UI to zero before any data arrives.
                publishProgress(new ProgressHolder(0, 0, fileSize));
                in = urlConnection.getInputStream();
                out = new FileOutputStream(flyerFD);

                byte[] data = new byte[1024];
                int count;

                long dwnlded = 0;
                while (!isCancelled() && (count = in.read(data)) != -1) {
                    dwnlded += count;
                    // Without a known length the percentage stays at 0.
                    publishProgress(new ProgressHolder(
                            fileSize > 0 ? (int) (dwnlded * 100 / fileSize) : 0, dwnlded, fileSize));
                    // The chunk is written after its progress is published; both happen on the
                    // background thread.
                    out.write(data, 0, count);
                }

                out.flush();
                out.close();
                in.close();
            } catch (Exception e) {
                // Any failure closes both streams and deletes the file, so onPostExecute sees no
                // file and reports the error.
                e.printStackTrace();
                try {
                    if (out != null) out.close();
                    if (in != null) in.close();
                } catch (IOException ignored) {}
                if (flyerFD != null) {
                    flyerFD.delete();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Cleared first because displayPDF dismisses the dialog, and onDismiss would otherwise
            // delete the finished file.
            task = null;
            // The file's existence is the only success signal, since doInBackground deletes the
            // file on every exception.
            if (!flyerFD.exists()) {
                DialogManager.from(getActivity()).getErrorDialogWithCustomMessageID(R.string.pdf_download_error).show();
            } else {
                displayPDF();
            }
        }

        @Override
        protected void onProgressUpdate(FlyerDownloadingDialogFragment.ProgressHolder... values) {
            FlyerDownloadingDialogFragment.ProgressHolder progress = values[0];
            mProgress.setProgress(progress.mProgress);
            // Exactly 100 switches to the "downloaded" text; with an unknown length the percentage
            // stays 0 and the byte counter is shown instead.
            if (progress.mProgress == 100)
                mText.setText(R.string.file_downloaded);
            else
                mText.setText(readableByteCount(progress.mDownloaded, true) + " / " + readableByteCount(progress.mFileSize, true) + " (" + progress.mProgress + "%)");
        }
    }

    /**
     * Immutable snapshot handed from the background thread to onProgressUpdate on the UI thread.
     */
    private static class ProgressHolder {
        final int mProgress;
        final long mDownloaded;
        final int mFileSize;

        ProgressHolder(int progress, long dwnlded, int fileSize) {
            mFileSize = fileSize;
            mDownloaded = dwnlded;
            mProgress = progress;
        }
    }
}
