/*
 * A JCVideoPlayerStandard subclass that only passes its context to the parent constructor.
 */
package wrap.jcvideoplayer;

import android.content.Context;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class Full extends JCVideoPlayerStandard {

	public Full(Context context) {
		super(context);
		
	}
	
	
}
