/*
 * Drives the new-food proposal form inside MainActivity against a local PropuestasServer that
 * writes accepted proposals to a temporary file. Before each test, the server starts, its address
 * goes into the system property the REST client reads, and the form is opened from the action bar.
 * After each test, the server stops and the property is cleared. The tests check the line the
 * service stores, the messages shown, which menu item is visible, the return to the families list,
 * and the number picker that fills the macronutrient fields.
 */
package com.caldarex.caloriechart.fragments;

import static com.caldarex.caloriechart.Datos.enMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldarex.caloriechart.R;
import com.caldarex.caloriechart.views.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import propuestas.PropuestasServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentMenusTest {
    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    private File propuestas;
    private PropuestasServer server;
    private MainActivity activity;
    private FragmentMenus formulario;

    @Before
    public void abreElFormulario() throws Exception {
        propuestas = new File(carpeta.getRoot(), "propuestas.txt");
        server = new PropuestasServer(0, propuestas);
        // Set before the activity is built, so every request from the form goes to this test's
        // server.
        System.setProperty("caloriechart.server", "http://127.0.0.1:" + server.getPort() + "/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The form is added by a fragment transaction, which only runs once the main looper is
        // idled.
        shadowOf(activity).clickMenuItem(R.id.menu_proponer);
        shadowOf(Looper.getMainLooper()).idle();
        formulario = (FragmentMenus) activity.getSupportFragmentManager().findFragmentByTag("propuesta");
    }

    @After
    public void paraElServidor() {
        server.stop();
        System.clearProperty("caloriechart.server");
    }

    private void escribe(int id, String texto) {
        ((EditText) formulario.getView().findViewById(id)).setText(texto);
    }

    /** Sends from the action bar and idles the main looper until the activity took the form away. */
    private void envia() throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menu_enviar);
        // Requests run off the main thread, so the loop sleeps and idles the looper in turns, for
        // up to 400 × 50 ms = 20 s, until the form is no longer added.
        for (int i = 0; i < 400 && formulario.isAdded(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean muestra(int mensaje) {
        ArrayList<View> vistas = new ArrayList<View>();
        // Matches any view in the activity's window whose text contains that string's text.
        activity.getWindow().getDecorView().findViewsWithText(vistas, activity.getString(mensaje), View.FIND_VIEWS_WITH_TEXT);
        return !vistas.isEmpty();
    }

    @Test
    public void enviaLaPropuestaAlServicio() throws Exception {
        // With the form open, Enviar is shown and Proponer is hidden.
        assertTrue(enMenu(activity, R.id.menu_enviar));
        assertFalse(enMenu(activity, R.id.menu_proponer));
        escribe(R.id.edt_subfamilia, "Cítricos");
        escribe(R.id.edt_alimento, "Lima");
        escribe(R.id.edt_proteinas, "0.7");
        escribe(R.id.edt_grasas, "0.2");
        escribe(R.id.edt_hidratos, "10.5");
        envia();

        // The stored line is tab-separated: family, subfamily, food and the three values as typed,
        // ending in a newline. Frutas was not typed here, so it comes from the form's own initial
        // choice.
        assertEquals("Frutas\tCítricos\tLima\t0.7\t0.2\t10.5\n", Files.readString(propuestas.toPath()));
        assertTrue(muestra(R.string.gracias));
        assertFalse(formulario.isAdded());
        // After the form is popped, the families list that was only hidden is shown again, and the
        // menu switches back.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("familias").isVisible());
        assertTrue(enMenu(activity, R.id.menu_proponer));
        assertFalse(enMenu(activity, R.id.menu_enviar));
    }

    @Test
    public void salirDelFormularioDuranteElEnvioNoCierraLaApp() throws Exception {
        escribe(R.id.edt_alimento, "Lima");
        // Backing out straight after sending removes the form while its request is still in
        // flight.
        shadowOf(activity).clickMenuItem(R.id.menu_enviar);
        activity.onBackPressed();
        // The answer comes once the service has stored the proposal; then the timeout's time passes.
        for (int i = 0; i < 400 && !propuestas.exists(); i++) {
            Thread.sleep(50);
        }
        // Gives the response time to reach the main looper, then moves the clock past the request
        // timeout so any pending callback runs.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(propuestas.exists());
        // The families list still showing means the late answer did not close the app.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("familias").isVisible());
    }

    @Test
    public void sinNombreNoSeEnviaNada() throws Exception {
        escribe(R.id.edt_subfamilia, "Cítricos");
        shadowOf(activity).clickMenuItem(R.id.menu_enviar);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Without a food name, the form warns and stays open, and nothing reaches the service, so
        // the file is never created.
        assertTrue(muestra(R.string.faltan_campos));
        assertTrue(formulario.isAdded());
        assertFalse(propuestas.exists());
    }

    @Test
    public void unEnvioFallidoAvisaYTerminaElEnvio() throws Exception {
        // The service refuses a blank name.
        escribe(R.id.edt_alimento, "   ");
        envia();
        // A refused proposal still ends the send: the warning shows and the form closes.
        assertTrue(muestra(R.string.fallo_envio));
        assertFalse(formulario.isAdded());
        assertFalse(propuestas.exists());

        // No service at all.
        server.stop();
        // The earlier send removed the form, so it is opened again and looked up afresh; the old
        // reference would point to a removed fragment.
        shadowOf(activity).clickMenuItem(R.id.menu_proponer);
        shadowOf(Looper.getMainLooper()).idle();
        formulario = (FragmentMenus) activity.getSupportFragmentManager().findFragmentByTag("propuesta");
        escribe(R.id.edt_alimento, "Lima");
        envia();
        // With nothing listening, the send still ends and the form closes, and no file appears.
        assertFalse(formulario.isAdded());
        assertFalse(propuestas.exists());
    }

    /** Keys a value on the open picker, each key a row and a key id, and sets it. */
    private void fija(int... teclas) {
        // Row first, then key, because keys in different rows may share an id.
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("number_dialog")).getView();
        // Steps through the arguments two at a time, so they must come in row and key pairs.
        for (int i = 0; i < teclas.length; i += 2) {
            picker.findViewById(teclas[i]).findViewById(teclas[i + 1]).performClick();
        }
        picker.findViewById(R.id.set_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String valor(int id) {
        return ((EditText) formulario.getView().findViewById(id)).getText().toString();
    }

    private boolean selectorAbierto() {
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("number_dialog");
        // Checks for null first, because findFragmentByTag returns null when no picker has been
        // added.
        return picker != null && picker.getDialog().isShowing();
    }

    @Test
    public void elSelectorEscribeElValorYAbreElDelSiguienteCampo() {
        // Tapping the proteins field opens the picker, labelled in grams.
        formulario.getView().findViewById(R.id.edt_proteinas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("number_dialog")).getView();
        assertEquals(activity.getString(R.string.gramos), ((TextView) picker.findViewById(R.id.label)).getText().toString());

        // Each set writes its value into the field and opens the picker for the next field:
        // proteins, then fats, then carbohydrates, after which no picker is open.
        fija(R.id.first, R.id.key_left, R.id.first, R.id.key_left, R.id.fourth, R.id.key_right, R.id.first, R.id.key_middle);
        assertEquals("11.2", valor(R.id.edt_proteinas));
        assertTrue(selectorAbierto());
        fija(R.id.first, R.id.key_right, R.id.fourth, R.id.key_right, R.id.second, R.id.key_right);
        assertEquals("3.6", valor(R.id.edt_grasas));
        assertTrue(selectorAbierto());
        fija(R.id.second, R.id.key_left);
        assertEquals("4", valor(R.id.edt_hidratos));
        assertFalse(selectorAbierto());

        // Each field has its own clear button, which empties it.
        formulario.getView().findViewById(R.id.btn_clear_proteinas).performClick();
        assertEquals("", valor(R.id.edt_proteinas));
    }
}
