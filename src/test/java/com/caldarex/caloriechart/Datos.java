package com.caldarex.caloriechart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ListView;

import com.caldarex.caloriechart.model.Familia;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;

/** Test helpers: the families as the app reads them, and waiting for the app's background work. */
public final class Datos {
    public static ArrayList<Familia> familias() {
        return new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication()
                .getResources().openRawResource(R.raw.familias)), new TypeToken<ArrayList<Familia>>(){}.getType());
    }

    /** Idles the main looper until the list of that id has rows, then lets its animations end. */
    public static ListView esperaLista(Activity activity, int id) throws InterruptedException {
        ListView lista = activity.findViewById(id);
        for (int i = 0; i < 100 && (lista.getAdapter() == null || lista.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return lista;
    }

    /** Whether the action bar's menu shows that item, on the bar or in its overflow. */
    public static boolean enMenu(Activity activity, int id) {
        return menu(activity.getWindow().getDecorView()).findItem(id).isVisible();
    }

    private static Menu menu(View vista) {
        if (vista instanceof ActionMenuView) {
            return ((ActionMenuView) vista).getMenu();
        }
        Menu menu = null;
        for (int i = 0; vista instanceof ViewGroup && menu == null && i < ((ViewGroup) vista).getChildCount(); i++) {
            menu = menu(((ViewGroup) vista).getChildAt(i));
        }
        return menu;
    }
}
