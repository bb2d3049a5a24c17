/*
 * Stand-in for the phone: its screen (480 x 800 pixels), touch of one or two fingers, tilt
 * sensors, volume keys and GL thread. It starts the app under Robolectric as a user starts it,
 * with the game's server stand-in running, carries out a script of what the user does, one command
 * a line, and prints what the screen shows. Run it with: mvn -q test -Pdevice -Dscript=stubs/device/tour.txt
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.framework.impl.GLGame;
import com.valnelin.sorumtower.GCMBroadcastReceiver;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Device {
	static final int WIDTH = 480, HEIGHT = 800;
	static final long FRAME_NANOS = 1000000000L / 60;
	static final GL10 NO_GL = GameDriver.NO_GL;

	final Application app = RuntimeEnvironment.getApplication();
	final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	final List<Intent> started = new ArrayList<>();
	final List<Activity> startedBy = new ArrayList<>();
	final List<Intent> pendingServices = new ArrayList<>();
	final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
	Sensor accelerometer, orientation;
	int shownIntents, shownToasts;
	long downTime;

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", "stubs/device/tour.txt");
		List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
		// music as long as it can be: Robolectric's player schedules more events each time a track loops
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(accelerometer);
		shadowOf(sensors).addSensor(orientation);
		// the phone's music volume starts half way up
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
		GameServer server = new GameServer(80).start();
		try {
			for (String line : lines) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				System.out.println("> " + line);
				try {
					String why = execute(line.split("\\s+"));
					if (why != null)
						System.out.println("  ! " + why);
				} catch (Exception e) {
					System.out.println("  ! " + e);
				}
				settle();
			}
		} finally {
			server.stop();
		}
	}

	String execute(String[] cmd) throws Exception {
		switch (cmd[0]) {
		case "launch":
			return launch(cmd);
		case "locale":
			RuntimeEnvironment.setQualifiers("+" + cmd[1]);
			return null;
		case "click": {
			View view = findView(cmd[1]);
			if (view == null)
				return "no view " + cmd[1] + " on the screen";
			view.performClick();
			return null;
		}
		case "check": {
			View view = findView(cmd[1]);
			if (!(view instanceof CompoundButton))
				return "no check box " + cmd[1] + " on the screen";
			((CompoundButton) view).toggle();
			return null;
		}
		case "item":
			return item(Integer.parseInt(cmd[1]));
		case "dialog":
			return dialog(cmd[1]);
		case "follow":
			return follow();
		case "back": {
			Dialog dialog = shownDialog();
			if (dialog != null)
				dialog.onBackPressed();
			else if (top() != null)
				top().onBackPressed();
			else
				return "no screen";
			return null;
		}
		case "frames":
			frames(Integer.parseInt(cmd[1]));
			return null;
		case "tap":
			return tap(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]));
		case "press":
			return press(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]), Float.parseFloat(cmd[3]));
		case "press2":
			return press2(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]), Float.parseFloat(cmd[3]),
					Float.parseFloat(cmd[4]), Float.parseFloat(cmd[5]));
		case "volume":
			return volume(cmd[1]);
		case "drag":
			return drag(Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]), Float.parseFloat(cmd[3]),
					Float.parseFloat(cmd[4]));
		case "tilt":
			return sensor(accelerometer, cmd);
		case "orient":
			return sensor(orientation, cmd);
		case "wait":
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(cmd[1])));
			return null;
		case "push": {
			String json = String.join(" ", java.util.Arrays.copyOfRange(cmd, 1, cmd.length));
			// The push reaches the receiver through a direct onReceive call with a bare intent
			// that holds only the msg extra, rather than through the system's broadcast delivery.
			new GCMBroadcastReceiver().onReceive(app,
					new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg", json));
			collect();
			runServices();
			return null;
		}
		case "services":
			runServices();
			return null;
		case "show":
			show();
			return null;
		default:
			return "unknown command " + cmd[0];
		}
	}

	Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	String launch(String[] cmd) throws Exception {
		String name = cmd.length > 1 ? cmd[1] : "MainActivity";
		Class<?> type = null;
		for (String pkg : new String[] { "", "com.valnelin.sorumtower.", "com.valnelin.sorumtower.game." }) {
			try {
				type = Class.forName(pkg + name);
				break;
			} catch (ClassNotFoundException e) {
			}
		}
		if (type == null || !Activity.class.isAssignableFrom(type))
			return "no activity " + name;
		Intent intent = new Intent(app, type);
		for (int i = 2; i < cmd.length; i++) {
			String[] extra = cmd[i].split("=");
			intent.putExtra(extra[0], Integer.parseInt(extra[1]));
		}
		open(intent);
		return null;
	}

	@SuppressWarnings("unchecked")
	void open(Intent intent) throws Exception {
		// The activity beneath is paused and stopped before the new one is created. On a phone,
		// Android pauses it, brings the new one up to resumed, and only then stops the old one, so
		// lifecycle code that relies on that overlap runs in a different order here.
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause().stop();
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		stack.add(controller);
		controller.setup();
		surface();
	}

	/** A GL activity in front gets its surface, created anew each time it comes back. */
	void surface() {
		if (top() instanceof GLGame) {
			GLGame game = (GLGame) top();
			// The renderer is called directly on the script's thread with a null EGLConfig. On a
			// phone, GLSurfaceView calls it on its own GL thread and passes the config it chose.
			game.onSurfaceCreated(NO_GL, null);
			game.onSurfaceChanged(NO_GL, WIDTH, HEIGHT);
		}
	}

	String follow() throws Exception {
		for (int i = started.size() - 1; i >= 0; i--) {
			Intent intent = started.get(i);
			if (startedBy.get(i) == top() && intent.getComponent() != null
					&& intent.getComponent().getPackageName().equals(app.getPackageName())) {
				started.remove(i);
				startedBy.remove(i);
				shownIntents = Math.min(shownIntents, started.size());
				open(intent);
				return null;
			}
		}
		return "the screen in front started no activity of the app";
	}

	/** Runs what is due, closes finished activities and brings back the one beneath. */
	void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		while (!stack.isEmpty() && top().isFinishing()) {
			// The finishing activity is stopped and destroyed before the one beneath restarts. On
			// a phone, Android pauses it, resumes the one beneath, and only afterwards stops and
			// destroys it.
			stack.remove(stack.size() - 1).pause().stop().destroy();
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).restart().resume();
				surface();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		collect();
	}

	void collect() {
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			started.add(intent);
			startedBy.add(top());
		}
		while ((intent = shadowOf(app).getNextStartedService()) != null)
			pendingServices.add(intent);
		while ((intent = shadowOf(app).getNextStoppedService()) != null) {
			ServiceController<? extends Service> service = running.remove(intent.getComponent().getClassName());
			if (service != null)
				service.destroy();
		}
	}

	@SuppressWarnings("unchecked")
	void runServices() throws Exception {
		collect();
		while (!pendingServices.isEmpty()) {
			Intent intent = pendingServices.remove(0);
			String name = intent.getComponent().getClassName();
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
			if (IntentService.class.isAssignableFrom(type)) {
				ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
				// Here onHandleIntent is reached by reflection, runs on the calling thread, and
				// the service is destroyed right after. A real IntentService runs it on a worker
				// thread and stops itself once its queue is empty.
				Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
				handle.setAccessible(true);
				handle.invoke(service.get(), intent);
				service.destroy();
			} else {
				ServiceController<? extends Service> service = running.get(name);
				if (service == null) {
					service = Robolectric.buildService(type, intent).create();
					running.put(name, service);
				}
				// Every start gets flags 0 and start id 1. Android gives each start of a running
				// service a new, rising start id, so a service that compares start ids sees the
				// same one every time here.
				service.withIntent(intent).startCommand(0, 1);
			}
			collect();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
			// A frame is drawn only when a script step asks for one, on this thread, after the
			// main looper has moved on a sixtieth of a second. On a phone, GLSurfaceView keeps
			// drawing on its own GL thread alongside the main thread.
			if (top() instanceof GLGame && !top().isFinishing())
				((GLGame) top()).onDrawFrame(NO_GL);
			settle();
		}
	}

	View glSurface() {
		if (!(top() instanceof GLGame))
			return null;
		return ((ViewGroup) top().findViewById(com.valnelin.sorumtower.R.id.lay_game)).getChildAt(0);
	}

	/** A touch of the fingers (ids 0, 1, ...) at the pixels x0, y0, x1, y1, ... */
	void touch(View surface, int action, float... xy) {
		if (action == MotionEvent.ACTION_DOWN)
			downTime = SystemClock.uptimeMillis();
		GameDriver.dispatch(surface, downTime, action, xy);
	}

	/** A finger down for a frame, then up, then a frame for the screen to read it. */
	String tap(float x, float y) {
		View surface = glSurface();
		if (surface == null)
			return "no game screen in front";
		touch(surface, MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(surface, MotionEvent.ACTION_UP, x, y);
		frames(1);
		return null;
	}

	/** A finger down, held while the frames run for the seconds, up, then a frame. */
	String press(float x, float y, float seconds) {
		View surface = glSurface();
		if (surface == null)
			return "no game screen in front";
		touch(surface, MotionEvent.ACTION_DOWN, x, y);
		frames(Math.round(seconds * 60));
		touch(surface, MotionEvent.ACTION_UP, x, y);
		frames(1);
		return null;
	}

	/** A first finger down, a frame, a second finger down, both held, then up in turn, a frame after each. */
	String press2(float x0, float y0, float x1, float y1, float seconds) {
		View surface = glSurface();
		if (surface == null)
			return "no game screen in front";
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(surface, MotionEvent.ACTION_DOWN, x0, y0);
		frames(1);
		touch(surface, MotionEvent.ACTION_POINTER_DOWN | second, x0, y0, x1, y1);
		frames(Math.round(seconds * 60));
		touch(surface, MotionEvent.ACTION_POINTER_UP | second, x0, y0, x1, y1);
		frames(1);
		touch(surface, MotionEvent.ACTION_UP, x0, y0);
		frames(1);
		return null;
	}

	/** One press of a volume key: a step of the stream that the screen in front controls, or of music. */
	String volume(String way) {
		if (!way.equals("up") && !way.equals("down"))
			return "volume up or down";
		int stream = top() == null ? AudioManager.USE_DEFAULT_STREAM_TYPE : top().getVolumeControlStream();
		if (stream == AudioManager.USE_DEFAULT_STREAM_TYPE)
			stream = AudioManager.STREAM_MUSIC;
		// a step between 0 and the stream's maximum (Robolectric's adjustStreamVolume stops at 1)
		int volume = audio.getStreamVolume(stream) + (way.equals("up") ? 1 : -1);
		audio.setStreamVolume(stream, Math.max(0, Math.min(audio.getStreamMaxVolume(stream), volume)), 0);
		return null;
	}

	/** Down, ten moves a frame each, up. */
	String drag(float x0, float y0, float x1, float y1) {
		View surface = glSurface();
		if (surface == null)
			return "no game screen in front";
		touch(surface, MotionEvent.ACTION_DOWN, x0, y0);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			touch(surface, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
			frames(1);
		}
		touch(surface, MotionEvent.ACTION_UP, x1, y1);
		frames(1);
		return null;
	}

	String sensor(Sensor sensor, String[] cmd) {
		float[] values = { Float.parseFloat(cmd[1]), Float.parseFloat(cmd[2]), Float.parseFloat(cmd[3]) };
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
		return null;
	}

	Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** A view by its id's name, in the dialog shown or else on the screen in front. */
	View findView(String name) {
		int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
		if (id == 0)
			return null;
		Dialog dialog = shownDialog();
		View view = dialog != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
		if (view == null && top() != null)
			view = top().findViewById(id);
		return view;
	}

	String item(int n) {
		Dialog dialog = shownDialog();
		AdapterView<?> list = dialog != null ? findAdapterView(dialog.getWindow().getDecorView()) : null;
		if (list == null && top() != null)
			list = findAdapterView(top().getWindow().getDecorView());
		if (list == null)
			return "no list on the screen";
		if (list.getAdapter() == null || n >= list.getAdapter().getCount())
			return "the list has no item " + n;
		list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
		return null;
	}

	AdapterView<?> findAdapterView(View view) {
		if (view instanceof AdapterView)
			return (AdapterView<?>) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	String dialog(String which) {
		Dialog dialog = shownDialog();
		if (!(dialog instanceof AlertDialog))
			return "no dialog with buttons shown";
		int button = which.equals("positive") ? DialogInterface.BUTTON_POSITIVE
				: which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
		View view = ((AlertDialog) dialog).getButton(button);
		if (view == null || view.getVisibility() != View.VISIBLE)
			return "the dialog has no " + which + " button";
		view.performClick();
		return null;
	}

	void show() throws Exception {
		Activity top = top();
		System.out.println("  screen: " + (top == null ? "none" : top.getClass().getSimpleName()));
		if (top != null)
			views(top.getWindow().getDecorView(), "    ");
		Dialog dialog = shownDialog();
		if (dialog != null) {
			String title = dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getTitle()) : "";
			String message = dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
			System.out.println("  dialog: title \"" + title + "\" message \"" + message + "\"");
			if (dialog instanceof AlertDialog)
				for (int b : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
						DialogInterface.BUTTON_NEUTRAL }) {
					View button = ((AlertDialog) dialog).getButton(b);
					if (button != null && button.getVisibility() == View.VISIBLE)
						System.out.println("    button " + (b == DialogInterface.BUTTON_POSITIVE ? "positive"
								: b == DialogInterface.BUTTON_NEGATIVE ? "negative" : "neutral") + " \""
								+ ((TextView) button).getText() + "\"");
				}
			views(dialog.getWindow().getDecorView(), "    ");
		}
		for (; shownIntents < started.size(); shownIntents++)
			System.out.println("  started: " + describe(started.get(shownIntents)));
		if (top instanceof GLGame) {
			Object screen = field(GLGame.class, top, "screen");
			Object state = screen == null ? null : field(Class.forName("com.valnelin.sorumtower.game.BaseGameScreen"), screen, "state");
			System.out.println("  game: " + (screen == null ? "none" : screen.getClass().getSimpleName()) + " state " + state);
		}
		System.out.println("  volume: music " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " of "
				+ audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		System.out.println("  settings: stage " + Settings.stage + " curr_stage " + Settings.curr_stage + " episode "
				+ Settings.episode);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(manager).getAllNotifications())
			System.out.println("  notification: \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
					+ n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
		if (ShadowToast.shownToastCount() > shownToasts)
			System.out.println("  toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
		shownToasts = ShadowToast.shownToastCount();
	}

	static Object field(Class<?> type, Object target, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	String describe(Intent intent) {
		StringBuilder text = new StringBuilder();
		if (intent.getComponent() != null)
			text.append(intent.getComponent().getShortClassName());
		if (intent.getAction() != null)
			text.append(" ").append(intent.getAction());
		if (intent.getDataString() != null)
			text.append(" ").append(intent.getDataString());
		if (intent.getPackage() != null)
			text.append(" package ").append(intent.getPackage());
		if (intent.getExtras() != null)
			for (String key : intent.getExtras().keySet())
				text.append(" ").append(key).append("=").append(intent.getExtras().get(key));
		return text.toString().trim();
	}

	String idName(View view) {
		try {
			if (view.getId() > 0 && app.getResources().getResourcePackageName(view.getId()).equals(app.getPackageName()))
				return app.getResources().getResourceEntryName(view.getId());
		} catch (Exception e) {
		}
		return null;
	}

	/** The name of a button's image, which tells a switch's state, or of a picture, or a fetched picture's colour. */
	String image(View view) {
		Drawable drawable = view instanceof android.widget.Button || view instanceof android.widget.ImageButton
				? view.getBackground() : view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
		if (drawable == null)
			return null;
		int id = shadowOf(drawable).getCreatedFromResId();
		if (id <= 0 && drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			return String.format("picture #%06x", bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff);
		}
		try {
			return id > 0 ? app.getResources().getResourceEntryName(id) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The views shown that have an id or a text: id, class, text and whether enabled. */
	void views(View view, String indent) {
		if (!view.isShown())
			return;
		String id = idName(view);
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		if (id != null || (text != null && text.length() > 0))
			System.out.println(indent + (id == null ? "-" : id) + " " + view.getClass().getSimpleName()
					+ (text != null && text.length() > 0 ? " \"" + text.toString().replace("\n", "\\n") + "\"" : "")
					+ (image(view) == null ? "" : " [" + image(view) + "]")
					+ (view.isEnabled() ? "" : " disabled")
					+ (view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " checked" : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views(((ViewGroup) view).getChildAt(i), indent);
	}
}
