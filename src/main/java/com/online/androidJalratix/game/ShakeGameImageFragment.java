/*
 * Runs a shake-to-reveal game screen: it asks MMApp for the game data, caches the downloaded frame
 * archive on disk, builds one frame animation per attempt, and plays them as the accelerometer
 * reports shakes. The game and played-request responses reach this fragment as GameSuccessEvent
 * and GameErrorEvent bus events while it is registered between onResume and onPause. The last
 * shake plays its animation with the audio clip, then shows the final image, and after the audio
 * length it reports the play. The shared state is animationMap, mediaPlayer, finalDrawable and the
 * shake counters, written by the load path and read by the shake listener.
 */
package com.online.AndroidJalratix.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;
import com.online.quizGame.data.model.game.Final;
import com.online.quizGame.data.model.game.ImageFileData;
import com.online.AndroidJalratix.game.service.ImageSequence;
import com.online.AndroidJalratix.game.service.InputStreamVolleyRequest;
import com.online.AndroidJalratix.game.service.ShakeGameModelClass;
import com.online.AndroidJalratix.game.service.events.GameErrorEvent;
import com.online.AndroidJalratix.game.service.events.GameSuccessEvent;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ShakeGameImageFragment extends Fragment {
    private AnimationDrawable animation;
    private ImageView imageView;
    private ImageView finalImage;
    private ImageView initialImageView;
    private LinearLayout mainLayout;
    private String pointsHash;
    private BaseGameActivity activity;
    private Bitmap myBitmap;
    private InputStreamVolleyRequest request;
    /**
     * Frame animations keyed by attempt number as a string; onShake looks them up with
     * String.valueOf(shakeCount), so attempt numbers must be "1", "2" and so on.
     */
    private HashMap<String, AnimationDrawable> animationMap;
    /**
     * Set once frames are built from the cache or the downloaded archive; it stops onSuccessful
     * from downloading the archive again.
     */
    private boolean isAnimationLoaded;
    /**
     * Stays null until prepareMp3 has built a player; onShake uses this to wait for the audio.
     */
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private Handler handlerForCompletion;
    /**
     * Audio length in milliseconds, converted from the seconds in the game response; it also
     * delays the played request after the final image appears.
     */
    private int audioDuration;
    private Timer timer;
    private LinearLayout progressBar;
    private TextView errorText;
    /**
     * Decoded final image from the extracted folder; it stays null when the response names no
     * final image or the file is missing.
     */
    private Drawable finalDrawable;
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    /**
     * Number of the next attempt; it starts at 1 to match the attempt keys in animationMap.
     */
    private int shakeCount =1;
    /**
     * The default of 1 means a single shake ends the game; the "multiple" shake rule replaces it
     * with the response's attempts value.
     */
    private int shakeMaxCount=1;
    /**
     * Chooses which page showConfirmationPage opens: registration for a new user, otherwise
     * confirmation.
     */
    private Boolean isNewUser=false;
    /**
     * Built lazily by getRequestQueue and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    public static ShakeGameImageFragment newInstance() {
        return new ShakeGameImageFragment();
    }

    /**
     * Required empty constructor for fragment subclasses
     */
    public ShakeGameImageFragment() {
    }

    /**
     * The handler is created here on the main thread so that the delayed shake steps and the timer
     * callback run on the UI thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationMap = new HashMap<>();
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shake_fragment_layout, container, false);
        imageView = (ImageView) rootView.findViewById(R.id.shake_image);
        finalImage=(ImageView)rootView.findViewById(R.id.final_image);
        initialImageView=(ImageView) rootView.findViewById(R.id.initial_shake_image);
        activity = (BaseGameActivity) getActivity();
        // Theme colours come as hex digits without a leading '#', which is added before parsing; a
        // malformed value makes parseColor throw.
        activity.title.setTextColor(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getHeadingColor()));
        activity.setTitle(MMApp.get().getGameDetails().getTitle());
        activity.backButton.getBackground().setColorFilter(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getHeadingColor()), PorterDuff.Mode.SRC_ATOP);

        mainLayout = (LinearLayout) rootView.findViewById(R.id.activity_main);
        mainLayout.setBackgroundColor(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getBackgroundColor()));

        progressBar = (LinearLayout) rootView.findViewById(R.id.progress_bar);
        errorText = (TextView) rootView.findViewById(R.id.error_text);


        // ShakeDetector initialization
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        // Each shake moves the game forward by one attempt. Attempts below shakeMaxCount play
        // their animation and show "Keep Shaking", and the attempt equal to shakeMaxCount plays
        // the last animation, the audio and then the final image.
        mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {

            @Override
            public void onShake(int count) {
                // When the game has audio, shakes are ignored until the MP3 has been prepared, so
                // the last animation cannot start without its sound.
                if (audioDuration!=0 && mediaPlayer == null) {
                    return;
                }
                imageView.clearAnimation();
                initialImageView.clearAnimation();
                initialImageView.setVisibility(View.GONE);
                activity.hideToolbar();


                // Once every attempt has been played, later shakes only hide the idle image and
                // toolbar and do nothing else.
                if(shakeCount>shakeMaxCount) {
                    return;
                }
                imageView.setVisibility(View.VISIBLE);


                // A missing entry means the frames for this attempt were not built, and it is
                // shown as an error.
                animation=animationMap.get(String.valueOf(shakeCount));

                if(animation!=null) {
                    // One-shot makes the animation stop on its last frame rather than loop.
                    animation.setOneShot(true);

                        imageView.setBackground(animation);


                    // The animation starts 500 ms after the shake. shakeCount only goes up when
                    // this runnable runs, so shakes within that window read the same count.
                    handler.postDelayed(() -> {
                        animation.start();
                        if(shakeCount==shakeMaxCount) {
                            // Frames are added with 50 ms each, so the length is the frame count
                            // times the first frame's duration; for example, 20 frames give 20 ×
                            // 50 = 1000 ms before the final image replaces the animation.
                            int frameDuration = animation.getDuration(0);
                            int animationDuration = animation.getNumberOfFrames() * frameDuration;

                            if(mediaPlayer!=null)
                                mediaPlayer.start();
                            handlerForCompletion=new Handler();

                            // After the computed animation length, the animated view is swapped
                            // for the final image stretched to fill the view.
                            handlerForCompletion.postDelayed(() -> {

                                imageView.clearAnimation();
                                imageView.setVisibility(View.GONE);


                                finalImage.setVisibility(View.VISIBLE);
                                finalImage.setImageDrawable(finalDrawable);
                                finalImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                // TimerTask runs on a timer thread, so it posts the played request
                                // back to the main handler; with audioDuration 3000 the request
                                // goes out 3 s after the final image appears.
                                timer=new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        handler.post(() -> sendGamePlayedRequest());
                                    }
                                }, audioDuration);
                            }, animationDuration);
                        }
                        else{
                            // Shown only for the attempts before the last one; for example, with
                            // shakeMaxCount 3, shakes 1 and 2 show this message.
                            Toast.makeText(activity, "Keep Shaking", Toast.LENGTH_SHORT).show();
                        }
                        // This runs after the animation for the current attempt has been chosen,
                        // so the next shake uses the next key.
                        shakeCount++;
                    }, 500);
                }
                else {
                    // A shake with no animation for the current attempt ends in the generic error
                    // view.
                    showErrorMessage(false);
                }
            }
        });

        // The game data is requested as soon as the view exists; the result arrives later through
        // the bus handlers.
        sendInitialRequest();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus registration and the sensor listener are paired with onPause, so events and shakes
        // are handled only while the fragment is resumed.
        MMApp.getBus().register(this);

        // Register the shake listener
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);

    }

    @Override
    public void onPause() {
        super.onPause();

        MMApp.getBus().unregister(this);

        // Unregister the shake listener
        mSensorManager.unregisterListener(mShakeDetector);

        // Only the archive download is held in this field; the audio request is a local variable
        // and is not cancelled here.
        if (request != null) {
            request.cancel();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player, timer and pending runnables with the view, so that no delayed step
        // touches views that no longer exist.
        if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if(timer!=null) {
            timer.cancel();
            timer=null;
        }
        if(handlerForCompletion!=null){
            handlerForCompletion.removeCallbacksAndMessages(null);
            handlerForCompletion=null;
        }
        // This handler carries both the 500 ms animation start and the post from the timer, and
        // both are dropped here.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After stopping, the field is cleared, so a later getRequestQueue call builds a new
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * The queue uses HurlStack for its HTTP connections and is shared by the audio and archive
     * downloads.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity(), new HurlStack());
        return requestQueue;
    }

    /**
     * The audio is stopped before leaving. res is passed as "isAlreadyPlayed" and is true only for
     * a 403 error; new users get the registration page, which takes no bundle.
     */
    private void showConfirmationPage(boolean res) {
        if(mediaPlayer!=null)
            mediaPlayer.stop();
        Bundle b;
        Fragment gameConfirmationPage;
        if(isNewUser){
            gameConfirmationPage=GameRegistrationPage.newInstance(null);
        }else {
            b = new Bundle();
            b.putBoolean("isAlreadyPlayed", res);
            gameConfirmationPage = GameConfirmationPage.newInstance(b);
        }

        // Skipped when the fragment is detached, because there is no fragment manager to replace
        // it.
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.zoom_enter, R.anim.zoom_exit);
            transaction.replace(R.id.content, gameConfirmationPage).commit();
        }
    }

    /**
     * The hash comes from the game response; without it the play cannot be reported, so the error
     * view is shown instead.
     */
    final void sendGamePlayedRequest() {
        if (pointsHash != null) {
            MMApp.get().getContestPlayedRequest(this, pointsHash,"shake",null);
        }else {
            showErrorMessage(false);
        }
    }

    /**
     * The screen density is sent with the request.
     */
    private void sendInitialRequest() {
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        MMApp.get().getContestDataDetails("shake",this,densityDpi);
    }

    @Subscribe
    public void onErrorEvent(GameErrorEvent event) {
        // A 403 status is treated as already played and opens the confirmation page, 402 shows the
        // blocked text with a support hint, and any other or missing response shows the generic
        // error.
        if (event != null && event.error != null && event.error.networkResponse != null && event.error.networkResponse.statusCode == 403) {
            showConfirmationPage(true);
        } else if (event != null && event.error != null && event.error.networkResponse != null && event.error.networkResponse.statusCode == 402) {
            showErrorMessage(true);
        } else {
            showErrorMessage(false);
        }
    }

    @Subscribe
    public void onSuccessful(GameSuccessEvent event) {

        // Responses are matched by simple class name. Any other response, such as the reply to the
        // played request, leads to the confirmation page with isAlreadyPlayed false.
        if(event.mResponse.getClass().getSimpleName().equals(ShakeGameModelClass.class.getSimpleName())) {
            ShakeGameModelClass shakeGameModelClass = (ShakeGameModelClass) (event.mResponse);
            // Seconds are converted to milliseconds; for example, 4 becomes 4000.
            audioDuration = shakeGameModelClass.getAudioDuration().intValue() * 1000;
            String bucket = shakeGameModelClass.getBucket();
            String finalImageValue = null;
            if (shakeGameModelClass.get_final() != null) {
                finalImageValue = shakeGameModelClass.get_final().getImage();
            }
            pointsHash = shakeGameModelClass.getHash();
            // The registration flag replaces the screen right away, but the code below still runs
            // and starts the downloads.
            if (shakeGameModelClass.getUsers() != null) {
                isNewUser = shakeGameModelClass.getUsers().getNew();

                if (shakeGameModelClass.getRegistrationPage()) {
                    showConfirmationPage(false);
                }
            }

                // The attempts value is a numeric string; for example, "3" needs three shakes, and
                // text that is not a number makes parseInt throw.
                if (shakeGameModelClass.getShakeRule().equalsIgnoreCase("multiple")) {
                    shakeMaxCount = Integer.parseInt(shakeGameModelClass.getAttempts());
                }

            // The audio is downloaded on every game response, independent of the image cache.
            sendAudioFileRequest(shakeGameModelClass.getAudioClip());
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String path = sharedPreferences.getString("PATH", null);
                String existingBucket = sharedPreferences.getString("bucket", null);
                List<ImageSequence> imageSequenceList = shakeGameModelClass.getImageSequence();
                // A saved "PATH" means an archive was extracted earlier. Frames are rebuilt from
                // those files, and the download is skipped only when the bucket matches and enough
                // files were found.
                if (path != null) {
                    try {
                        int countOfFilesAdded = createAnimation(path, imageSequenceList);
                        if (finalImageValue != null)
                            createFinalImage(path, finalImageValue);
                        // The number of files found is compared with the number of attempt
                        // sequences; for example, with 3 sequences at least 2 existing files pass
                        // the check.
                        if (existingBucket.equals(bucket) && countOfFilesAdded >= imageSequenceList.size() - 1) {
                            isAnimationLoaded = true;
                            showDataAndHideProgressBar();
                        } else if (!isAnimationLoaded)
                            sendAndProcessImageRequest(shakeGameModelClass);

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // With nothing cached, the archive is downloaded unless frames are already loaded.
                if (path == null && !isAnimationLoaded)
                    sendAndProcessImageRequest(shakeGameModelClass);
        }else {
            // Any other response shows the confirmation page with isAlreadyPlayed false.
            showConfirmationPage(false);
        }
    }


    private void sendAudioFileRequest(String audioClip) {

        // The MP3 bytes are passed to prepareMp3 on response; failures are only logged, so
        // mediaPlayer stays null and shakes stay ignored when the game has audio.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, audioClip, response -> prepareMp3(response),
                error -> error.printStackTrace(), null);
        RequestQueue mQueue = getRequestQueue();
        mQueue.add(request);

    }

    private void sendAndProcessImageRequest(ShakeGameModelClass shakeGameModelClass) {
        String imageArchive = shakeGameModelClass.getImagesZipArchive();
        // The new bucket is stored before the download, so a later cache check compares against
        // it.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        edit.putString("bucket", shakeGameModelClass.getBucket());
        edit.apply();
        edit.commit();

        // The archive bytes and the model are handed to DownloadFilesTask, which extracts and
        // builds the frames off the main thread; a failed download shows the error text in the
        // heading colour.
        request = new InputStreamVolleyRequest(Request.Method.GET, imageArchive, response -> new DownloadFilesTask().execute(response, shakeGameModelClass),
                error -> {
                    error.printStackTrace();
                    imageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setTextColor(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getHeadingColor()));
                }, null);

        RequestQueue mQueue = getRequestQueue();
        mQueue.add(request);
    }

    /**
     * File names are appended straight to the path, following the layout used by
     * writeImagesToFile; a missing file leaves finalDrawable unchanged.
     */
    private void createFinalImage(String path, String imageName) {
        path += imageName;
        File file = new File(path);
        if (file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            finalDrawable = new BitmapDrawable(getResources(), bitmap);
        }
    }

    /**
     * Each sequence becomes one AnimationDrawable stored under its attempt number. Frames are
     * decoded by Glide in separate AsyncTasks and added on completion, so they may still be
     * arriving when the method returns.
     */
    private int createAnimation(final String path, List<ImageSequence> imageSequenceList) throws FileNotFoundException {

        int countOfFilesAddedToDirectory=0;

        for (ImageSequence imageSequence : imageSequenceList) {
            final List<ImageFileData> imageFileDataList = imageSequence.getList();
            String pathReplica = path;
            // Extracted files sit directly next to the path prefix, without a separator
            if (pathReplica.endsWith("/")) {
                pathReplica += "/";
            }
            AnimationDrawable animation = new AnimationDrawable();
            for (ImageFileData fileData : imageFileDataList) {
                String fileName = fileData.getFileName();
                File file = new File(pathReplica + fileName);
                // Missing files are skipped and not counted, so the returned count is the number
                // of frame files found, not the number of frames added.
                if (file.exists()) {
                    countOfFilesAddedToDirectory++;
                    System.gc();
                    // Each frame is decoded at full size with a blocking Glide get; interruption
                    // or a failed load yields null and that frame is left out.
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... params) {
                            Bitmap bitmap = null;
                            try {
                                if (getActivity() != null) {
                                    bitmap = Glide.with(getActivity())
                                            .asBitmap()
                                            .load(file.getAbsolutePath())
                                            .into(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                                            .get();
                                }

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            if (result != null && getActivity() != null) {
                                Drawable drawable = new BitmapDrawable(getResources(), result);
                                // Every frame gets 50 ms, which is the frame duration onShake
                                // reads back from frame 0. Frames are added in the order the tasks
                                // finish.
                                animation.addFrame(drawable, 50);
                            }
                        }
                    }.execute();

                }
            }

            // The map entry is stored before its frames finish loading; onShake reads whatever
            // frames are present at that moment.
            animationMap.put(imageSequence.getAttemptNumber(), animation);
        }
        return countOfFilesAddedToDirectory;
    }

    /**
     * The bytes are written to a temp file in the cache directory and the player reads them
     * through a file descriptor. prepare blocks until the player is ready, and mediaPlayer is
     * assigned before setDataSource and prepare run.
     */
    private void prepareMp3(byte[] audioBytes) {
        FileInputStream fis = null;
        try {
            if (getActivity() != null) {
                // The name parts become a prefix "music" and a suffix "mp3" with no dot.
                File temp = File.createTempFile("music", "mp3", getActivity().getCacheDir());
                temp.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(temp);
                fos.write(audioBytes);
                fos.close();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.reset();
                fis = new FileInputStream(temp);
                mediaPlayer.setDataSource(fis.getFD());
                mediaPlayer.prepare();
            }
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unpacks the archive and returns the folder path that later file names are appended to. It
     * returns null for null bytes or any exception, which DownloadFilesTask treats as failure.
     */
    private String writeImagesToFile(byte[] bytes) {
        String folderPath = null;
        if (bytes != null) {
            try {
                File zipfile = null;
                File file;

                // The raw archive is written to the private "zipped" location first, then reopened
                // as a ZipInputStream.
                file = getContext().getDir("zipped", Context.MODE_PRIVATE);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.close();
                // Stream to read file
                ZipInputStream zin = new ZipInputStream(new FileInputStream(file));

                try {
                    ZipEntry ze;
                    int count = 0;
                    while ((ze = zin.getNextEntry()) != null) {
                        try {
                            // The first entry is taken as the top folder; its trailing slash is
                            // trimmed and a private directory of that name becomes the returned
                            // path.
                            if (count == 0) {
                                String folderName = ze.getName();
                                if (folderName.endsWith("/"))
                                    folderName = ze.getName().substring(0, ze.getName().length() - 1);
                                zipfile = getContext().getDir(folderName, Context.MODE_PRIVATE);
                                if (zipfile.exists()) {
                                    zipfile.delete();
                                }
                                zipfile.createNewFile();
                                folderPath = zipfile.getAbsolutePath();
                            } else {
                                String fileName = "";
                                // An entry name is reduced to its text after the first slash with
                                // all slashes removed; for example, "frames/a1.png" becomes
                                // "a1.png" and "frames/x/b.png" becomes "xb.png".
                                if (ze.getName().contains("/")) {
                                    int fileNameStartIndex = ze.getName().indexOf("/");
                                    fileName = ze.getName().substring(fileNameStartIndex, ze.getName().length());
                                    fileName = fileName.replace("/", "");
                                } else {
                                    fileName = ze.getName();
                                }
                                // No separator is added, so "a1.png" is written as
                                // "<folderPath>a1.png", which matches how createAnimation and
                                // createFinalImage build their paths.
                                String fileNameWithPath = zipfile.getAbsolutePath() + fileName;
                                FileOutputStream fout = new FileOutputStream(fileNameWithPath);
                                try {
                                    // Reading the data from the zip file and writing to the output file
                                    byte[] imagesBytes = new byte[8192];
                                    int bytesRead;
                                    while ((bytesRead = zin.read(imagesBytes)) != -1) {
                                        fout.write(imagesBytes, 0, bytesRead);
                                    }
                                } finally {
                                    fout.close();
                                }

                                zin.closeEntry();
                            }
                        } finally {
                            // The counter moves on in finally, so the first entry is treated as
                            // the folder even if handling it throws.
                            count++;
                        }
                    }
                } finally {
                    zin.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                folderPath = null;
            }
        }
        return folderPath;
    }


    /**
     * Runs the archive extraction and frame building away from the UI thread, then shows the game
     * or the error on the UI thread.
     */
    private class DownloadFilesTask extends AsyncTask<Object, String, Boolean> {

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            // params must be the archive bytes followed by the ShakeGameModelClass, in the order
            // sendAndProcessImageRequest passes them.
            byte[] byteArray = (byte[]) params[0];
            ShakeGameModelClass gameDataModelClass = (ShakeGameModelClass) params[1];
            String finalImage = null;
            Final finalObject = gameDataModelClass.get_final();
            if (finalObject != null)
                finalImage = finalObject.getImage();
            List<ImageSequence> imageSequenceList = gameDataModelClass.getImageSequence();
            String path = writeImagesToFile(byteArray);


            // The path is saved even when it is null, so a failed extraction also clears the cache
            // path used by onSuccessful.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MMApp.get().getApplicationContext()).edit();
            edit.putString("PATH", path);
            edit.apply();
            edit.commit();
            if (path == null)
                return false;
            try {
                // Frames are built only when there are sequences; an empty list leaves
                // animationMap empty, so the first shake shows the error view.
                if ((imageSequenceList != null && imageSequenceList.size() > 0 && path != null)) {
                    createAnimation(path, imageSequenceList);
                }

                if (finalImage != null)
                    createFinalImage(path, finalImage);

                // Set only when building the frames did not throw.
                isAnimationLoaded = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Success is reported whenever extraction produced a path, even if building the frames
            // threw FileNotFoundException.
            return true;

        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // true shows the shaking idle image; false shows the generic error view.
            if (b)
                showDataAndHideProgressBar();
            else
                showErrorMessage(false);
        }
    }

    /**
     * Hides the loader and error and plays the shake hint on the idle image; this is skipped once
     * the fragment is detached.
     */
    private void showDataAndHideProgressBar() {
        if (getActivity() != null) {
            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);

            initialImageView.setVisibility(View.VISIBLE);
            // The animation is started directly on the view, and onShake later clears it.
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            initialImageView.setAnimation(shake);
            shake.start();
        }
    }

    /**
     * The heading colour is applied to the error text, and the blocked message is added only when
     * isBlocked is true.
     */
    private void showErrorMessage(boolean isBlocked) {
        if(getActivity()!=null) {
            // Without the blocked flag, errorText keeps the text it already has.
            if (isBlocked)
                errorText.setText(getString(R.string.blocked_text) + getString(R.string.contact_support));

            imageView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setTextColor(Color.parseColor("#" + MMApp.get().getGameDetails().getTheme().getHeadingColor()));
        }
    }


}
