/*
 * Shows a bottom-anchored dialog that reads the strings passed to newInstance aloud with the
 * platform text-to-speech engine and offers a volume slider for the music stream. The flow is:
 * onAttach asks the system to check for voice data, onActivityResult creates the engine when the
 * check passes, onInit sets language, rate and the progress listener, and a tap on the play button
 * queues every string through PlayAudio. The engine field t1 is shared by all these steps, and a
 * null t1 means no engine exists yet. Closing the dialog posts the class name string to the app
 * bus, and the engine is stopped in onStop and shut down in onDestroy.
 */
package com.online.AndroidJalratix.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.online.AndroidJalratix.MMApp;
import com.online.AndroidJalratix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TextToSpeechFragment extends DialogFragment implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Stores the strings to speak, an image string and a class name in the arguments bundle, which
     * onCreateDialog reads back under the same three keys.
     */
    public static TextToSpeechFragment newInstance(String[] businessName, String imageThumb, String className) {
        TextToSpeechFragment f = new TextToSpeechFragment();
        Bundle args = new Bundle();
        args.putStringArray("businessName", businessName);
        args.putString("imageThumb", imageThumb);
        args.putString("ClassName", className);
        f.setArguments(args);
        return f;
    }

    /**
     * Holds the application context, not the activity, for the audio service and the error toasts.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * Filled from the "businessName" argument; each element is spoken as a separate queued
     * utterance.
     */
    private String[] businessId;
    public Button speakButton;
    private LinearLayout mPlayerAudio;
    private Button mStartplay;
    private FloatingActionButton mPlayAndStop;
    private RelativeLayout mLoaderLayout;
    /**
     * Null until the voice-data check passes or PlayAudio creates it; several lifecycle methods
     * act only when it is non-null.
     */
    public TextToSpeech t1;
    public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
    private List<String> items;
    private boolean paused = false;
    String TAG = "ElectionActivity";
    private String imageUrl;
    private String ClassName;
    /**
     * Request code for the voice-data check; onActivityResult compares against it to recognise
     * that result.
     */
    public int MY_DATA_CHECK_CODE = 0;
    private RelativeLayout mAudioLayout;
    private AudioManager audioManager = null;
    /**
     * Becomes true on the first tap of the play button, which turns that button's next tap into a
     * close.
     */
    private boolean startedAudio = false;
    private AppCompatSeekBar volumeSeekbar;
    private ArrayList<String> voiceList;
    /**
     * True between show and onDismiss, and reported by FragmentStatus.
     */
    private boolean shown = false;
    ImageView mPlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The content view comes from the dialog built in onCreateDialog, which already exists
        // here, so this only adjusts its window: bottom-centred, full width, with the soft
        // keyboard hidden.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        params.x = 200;
        getDialog().getWindow().setAttributes(
                (WindowManager.LayoutParams) params);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The voice-data check runs on every attach, and its answer comes back to
        // onActivityResult, where the engine is created.
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);
        super.onAttach(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Each argument is read only if its key is present, so a missing key leaves that field
        // null.
        if (getArguments() != null) {
            if ((getArguments().containsKey("businessName"))) {
                businessId = getArguments().getStringArray("businessName");
            }
            if ((getArguments().containsKey("imageThumb"))) {
                imageUrl = getArguments().getString("imageThumb");
            }
            if ((getArguments().containsKey("ClassName"))) {
                ClassName = getArguments().getString("ClassName");
            }
        }

        contextWeakReference = new WeakReference<>(getActivity().getApplicationContext());

        Dialog dialog = new Dialog(getActivity());
        // The title feature has to be requested before setContentView, or the window rejects it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.speak);

        ((WindowManager.LayoutParams) dialog.getWindow().getAttributes()).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not-touch-modal with the dim cleared lets touches outside the dialog reach the screen
        // behind it, which stays visible.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        mPlayAndStop = dialog.findViewById(R.id.PlayLayout);
        mPlayAndStop.setOnClickListener(this);
        mLoaderLayout = dialog.findViewById(R.id.loaderLayout);
        mLoaderLayout.setVisibility(View.GONE);
        // initControls reads volumeSeekbar and audioManager, so both must be assigned before it is
        // called.
        volumeSeekbar = dialog.findViewById(R.id.volbar);
        audioManager = (AudioManager) contextWeakReference.get().getSystemService(
                Context.AUDIO_SERVICE);
        initControls();
        mPlayerAudio = dialog.findViewById(R.id.playerAudio);
        mPlayerAudio.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Leaving the screen closes the dialog once an engine exists, which also triggers the bus
        // post in onDismiss.
        if (t1 != null) {
            dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the engine's resources; t1 can no longer be used after this.
        if (t1 != null) {
            t1.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.PlayLayout:
                // First tap: sets startedAudio, shows the stop icon and starts speaking; a later
                // tap closes the dialog.
                if (!startedAudio) {
                    startedAudio = true;
                    mPlayAndStop.setImageResource(R.drawable.ic_stop_blue);
                    PlayAudio();
                } else {
                    dismiss();
                }
                // falls through
            case R.id.playerAudio:
                // Reached directly for taps on the player layout and by fall-through from the play
                // button; startedAudio is already true after any play tap, so only a player tap
                // before playback starts closes the dialog.
                if (!startedAudio)
                    dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            // When data is missing, the install screen is opened and no engine is created, so t1
            // stays null until PlayAudio creates one.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                //the user has the necessary data - create the TTS
                t1 = new TextToSpeech(getActivity(), this);
            } else {
                //no data - install it now
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Availability is checked for US English but the language set is generic English; when
            // the check fails, the engine keeps its default language and rate.
            if (t1.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_AVAILABLE) {
                t1.setLanguage(Locale.ENGLISH);
                t1.setSpeechRate((float) 0.8);
            }

            // The listener is registered only after a successful init; on error only a toast is
            // shown.
            setTtsListener();

        } else if (status == TextToSpeech.ERROR) {
            Toast.makeText(contextWeakReference.get(), "Audio erorr ", Toast.LENGTH_LONG).show();
        }
    }

    /*
    * Registers the listener that closes the dialog once speaking is done;
    * the completed listener is used below api level 15.
    * */
    private void setTtsListener() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            final int listenerResult = t1
                    .setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onDone(String utteranceId) {
                            // Every queued string shares one utterance id, so onDone fires once
                            // per string; the dialog closes only when nothing is left speaking.
                            if (!t1.isSpeaking()) {
                                dismiss();
                            }
                        }

                        @Override
                        public void onError(String utteranceId) {
                            // Progress callbacks can arrive off the main thread, so UI work is
                            // posted to it.
                            getActivity().runOnUiThread(() -> Toast.makeText(getActivity().getApplicationContext(), "Something went wrong,Please try again", Toast.LENGTH_LONG).show());
                        }

                        @Override
                        public void onStart(String utteranceId) {
                            // Hides the loader that PlayAudio shows, once the engine actually
                            // begins speaking.
                            getActivity().runOnUiThread(() -> mLoaderLayout.setVisibility(View.GONE));
                        }
                    });
            if (listenerResult != TextToSpeech.SUCCESS) {
                Log.e(TAG, "failed to add utterance progress listener");
            }
        } else {
            final int listenerResult = t1.setOnUtteranceCompletedListener(
                    utteranceId -> {
                        // This callback fires only for utterances carrying an id, which ttsUnder20
                        // supplies in its parameter map.
                        t1.stop();
                        dismiss();
                    });
            if (listenerResult != TextToSpeech.SUCCESS) {
                Log.e(TAG, "failed to add utterance completed listener");
                dismiss();
            }
        }
    }

    /*
    * This method is called for Api Level 20 and below and this will speak all headings
    * using for loop
    * */
    @SuppressWarnings("deprecation")
    private void ttsUnder20() {
        // The utterance id goes in the legacy parameter map so the completion listener is called
        // for these utterances.
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        for (int i = 0; i < businessId.length; i++) {
            Spanned text;
            // Html.fromHtml strips markup and decodes entities so that tags are not read aloud.
            text = Html.fromHtml("  " + businessId[i]);
            // QUEUE_ADD appends each string behind the previous one, so they are spoken in array
            // order instead of each replacing the last.
            t1.speak(text.toString(), TextToSpeech.QUEUE_ADD, map);
        }
    }

    /*
       * This method is called for Api Level 21 and above and this will speak all
       * headings using for loop
       * */
    @SuppressWarnings("deprecation")
    private void ttsGreater21() {
        CharSequence text;

        for (int i = 0; i < businessId.length; i++) {

            text = Html.fromHtml(businessId[i]).toString();
            // On newer platforms the utterance id is passed as its own argument and the parameter
            // bundle is null.
            t1.speak(text.toString(), TextToSpeech.QUEUE_ADD, null, "MessageId");

        }
    }

    /*
    * This method will  check sdk version and it will call appropriate method to speak headlines
    * {@link TextToSpeechFragment#ttsGreater21()}
    * {@link TextToSpeechFragment#ttsUnder20()}
    * */
    private void PlayAudio() {
        try {
            // When no engine exists, one is created and nothing is spoken on this call; onInit
            // then registers the listener.
            if (t1 != null) {
                // Speaks only when the engine is idle; if it is already speaking, the call stops
                // it instead.
                if (!t1.isSpeaking() && !paused) {
                    t1.setPitch((float) 1.2);
                    t1.setSpeechRate((float) 0.8);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ttsGreater21();
                    } else {
                        ttsUnder20();
                    }
                    // The loader stays visible until the listener's onStart hides it.
                    mLoaderLayout.setVisibility(View.VISIBLE);
                } else {
                    t1.stop();
                }
            } else {
                t1 = new TextToSpeech(getActivity(), this);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null string array, is shown to the user as the exception text
            // in a toast.
            Toast.makeText(contextWeakReference.get(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Method is used to initialize the volume controls
     */
    private void initControls() {
        try {
            // The slider range matches the device's music stream, e.g. a maximum of 15 with the
            // current level 7 puts the thumb just under halfway.
            volumeSeekbar.setMax(audioManager
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setProgress(audioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC));

            volumeSeekbar
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Each slider change sets the music stream volume directly to the
                            // progress value; flag 0 shows no system volume panel.
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                    progress, 0);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        shown = false;
        // Posts the class-name string to the app bus only when an engine was created.
        if (t1 != null)
            MMApp.getBus().post(ClassName);
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Set after super.show so that the flag is only raised once the show call has run.
        shown = true;
    }

    public boolean FragmentStatus() {
        return shown;
    }

    @Override
    public void onStart() {
        // The bus registration lasts from onStart to onStop.
        MMApp.getBus().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        MMApp.getBus().unregister(this);
        if (t1 != null) {
            // Stops any queued speech when the fragment is no longer visible, without releasing
            // the engine.
            t1.stop();
        }
        super.onStop();
    }
}
