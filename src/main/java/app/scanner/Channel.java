package app.scanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.api.IMethodResult;
import com.rhomobile.rhodes.util.ContextFactory;
import com.rhomobile.rhodes.util.PerformOnUiThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One popup of NotificationService2: a dialog with its buttons while the app has a window (primary), a toast when
 * it has no buttons (secondary), a status bar notification that starts NotificationService while the app has no
 * window (tertiary). Each button answers the page's method result with a PendingResult.
 */
public class Channel {

    // the property names under which NotificationService2.showStatus puts the title, the message and the buttons
    public static final String TITLE = ApkIntegrityChecker.decodeCipher("", (short) (KeyC.getSalt() ^ 0x1eb));
    public static final String MESSAGE = CryptoUtil.decodeXorStringC("", (short) (MersenneTwister.nextInt() ^ 0xffff85c6), (short) (MersenneTwister.nextInt() ^ 0xffffe40a));
    public static final String BUTTONS = ScannerHelpers.decodeXorIndex("", (short) (SaltProvider.getSalt() ^ 0x69dc));

    public final int id;
    public final String label;
    public final String message;
    public final IMethodResult result;
    public final List<PendingResult> buttons = new ArrayList<PendingResult>();
    public Dialog dialog;
    public boolean posted;

    public Channel(int id, Map<String, Object> properties, IMethodResult result) {
        this.id = id;
        this.result = result;
        Object title = properties.get(TITLE);
        Object text = properties.get(MESSAGE);
        this.label = title instanceof String ? (String) title : String.valueOf(id);
        this.message = text instanceof String ? (String) text : null;
        Object items = properties.get(BUTTONS);
        if (items instanceof List) {
            for (Object item : (List<?>) items) {
                String name = String.valueOf(item);
                buttons.add(new PendingResult(buttons.size(), name, name, result));
            }
        }
    }

    public static void showDialog(Channel channel) {
        channel.showDialog();
    }

    public boolean isPrimary() {
        return !buttons.isEmpty() && RhodesActivity.safeGetInstance() != null;
    }

    public void applyPrimary() {
        PerformOnUiThread.exec(new CallbackRunner(this));
    }

    public boolean isSecondary() {
        return buttons.isEmpty() && message != null;
    }

    public void applySecondary() {
        PerformOnUiThread.exec(new Runnable() {
            public void run() {
                Toast.makeText(ContextFactory.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public boolean isTertiary() {
        return !buttons.isEmpty() && RhodesActivity.safeGetInstance() == null;
    }

    public void applyTertiary() {
        Context context = ContextFactory.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(context.getPackageName(), label, NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getService(context, id, new Intent(context, NotificationService.class), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new android.app.Notification.Builder(context, context.getPackageName())
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(label).setContentText(message)
                .setContentIntent(open).build());
        posted = true;
    }

    public void showDialog() {
        RhodesActivity activity = RhodesActivity.safeGetInstance();
        if (activity == null) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(label).setView(layout).setCancelable(false);
        if (message != null) {
            builder.setMessage(message);
        }
        dialog = builder.create();
        for (PendingResult button : buttons) {
            Button view = new Button(activity);
            view.setText(button.method);
            view.setTag(button);
            view.setOnClickListener(new DismissClickListener(dialog));
            layout.addView(view);
        }
        dialog.show();
    }

    // closes the popup without an answer
    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (posted) {
            Context context = ContextFactory.getAppContext();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
            posted = false;
        }
    }

    // answers the page with the button that closed the popup
    public void updatePriority(int index) {
        if (index >= 0 && index < buttons.size() && result != null) {
            PerformOnUiThread.exec(new ResultPublisher(this, buttons.get(index), result));
        }
    }
}
