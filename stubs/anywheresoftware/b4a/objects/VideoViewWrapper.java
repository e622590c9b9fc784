// Replacement for the B4A Audio library's VideoView: hands on to android.widget.VideoView and raises
// <event>_ready when the video is prepared and <event>_complete when it ends.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class VideoViewWrapper extends ViewWrapper<VideoView> {
	public void Initialize(final BA ba, String eventName) {
		final String ev = eventName.toLowerCase(BA.cul);
		VideoView vv = new VideoView(ba.context);
		vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				ba.raiseEvent(getObject(), ev + "_ready");
			}
		});
		vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				ba.raiseEvent(getObject(), ev + "_complete");
			}
		});
		setObject(vv);
	}

	/** Dir "http" takes FileName as a URL. */
	public void LoadVideo(String dir, String fileName) {
		if (dir.equals("http"))
			getObject().setVideoURI(Uri.parse(fileName));
		else
			getObject().setVideoPath(Common.File.Combine(dir, fileName));
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int position) {
		getObject().seekTo(position);
	}

	public int getDuration() {
		return getObject().getDuration();
	}
}
