package com.caldarex.caloriechart.util;

import android.app.Activity;

import com.caldarex.caloriechart.R;
import com.devspark.appmsg.AppMsg;

public final class GlobalAppUtil {
	public static final int MSG_INFO = 0;
	public static final int MSG_WARNING = 1;
	public static final int MSG_ERROR = 2;
	public static final int DURATION_MESSAGE = 5000;
    public static final int DURATION_ALERT = 2000;
    public static final int TIMEOUT_REST_REQUEST = 10000;

	/**
	 * Shows an AppMsg whose background color resource and duration depend on pLevel. Errors
	 * disappear sooner (2000 ms) than info and warnings (5000 ms).
	 */
	public static void ShowMsg(Activity pActivity, int pLevel, String pMsgError) {
		
		// A pLevel outside the three constants leaves both the color and the duration at 0.
		int duration = 0;
        int color = 0;
        switch (pLevel) {
            case MSG_INFO:
            	color = R.color.msg_ok;
            	duration = DURATION_MESSAGE;
                break;
            case MSG_WARNING:
            	color = R.color.msg_alert;
            	duration = DURATION_MESSAGE;
            	break;
            case MSG_ERROR:
            	color = R.color.msg_error;
            	duration = DURATION_ALERT;
                break;
        }
		
		//Creación de un Estilo propio con duración y color de fondo según el nivel
		AppMsg.Style AppMsgStyle = new AppMsg.Style(3000, color);

        //AppMsg inializado con un texto, el Contexto y el Estilo anterior.
		AppMsg Msg = AppMsg.makeText(pActivity, pMsgError, AppMsgStyle);
		//Incluímos en el AppMsg anterior la duración en ms sobrescribiendo la duración del Estilo anterior
		Msg.setDuration(duration);
		//Finalmente mandamos mostrar el mensaje.
		Msg.show();
	}	
}
