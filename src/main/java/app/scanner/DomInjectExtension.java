/*
 * Extension that injects scripts into session web views. When a new config arrives for one
 * expected URL, applyDomInject reads a config value for the current session and sets the
 * shouldInjectDOM flag from it. If the value is present, it also starts the injector for that
 * session and sets domElementsAdded. After each navigation, onNavigateComplete checks the
 * session's shouldInjectDOM flag. If it is set, it asks the injector for the scripts matching the
 * page path and loads each one into the view. All three callbacks log and swallow exceptions, and
 * the two navigation hooks return the incoming status unchanged.
 */
package app.scanner;

import android.content.Context;
import android.os.Environment;

import com.velmelia.dominjector.DOMInjector;
import com.velmelia.rhoelements.Common;
import com.rhomobile.rhodes.Logger;
import com.rhomobile.rhodes.RhodesActivity;
import com.rhomobile.rhodes.extmanager.AbstractRhoExtension;
import com.rhomobile.rhodes.extmanager.IRhoConfig;
import com.rhomobile.rhodes.extmanager.IRhoExtManager;
import com.rhomobile.rhodes.extmanager.IRhoWebView;
import com.rhomobile.rhodes.session.ConfigData;
import com.rhomobile.rhodes.util.ContextFactory;

import java.net.URI;

public class DomInjectExtension extends AbstractRhoExtension {
    /**
     * HEADER, FOOTER and MARKER are computed once, in the static block at class load.
     */
    public static final String HEADER;
    public static final String FOOTER;
    public static final String MARKER;
    public static final String LOG_TAG = DomInjectExtension.class.getSimpleName();

    /**
     * Filled by getContext on the first call that finds it null. It is public, so other code may
     * also set it.
     */
    public static Context appContext = null;

    static {
        HEADER = ScannerHelpers.decodeSubtract("", (short) (SeedSource.getSeedInt() ^ 0xffff9a38));

        // Each character is decoded by its own kind, shifted, then re-encoded in the same kind.
        // With a key of 5, the character at position 2 is shifted up by 5 + 5 + 2 = 12.
        short footerKey = (short) (SaltSource.getSeedInt() ^ 0x4ea9);
        int[] footerCodes = new int["".length()];
        CharCursor footerCursor = new CharCursor("");
        int footerLength = 0;
        while (footerCursor.hasNext()) {
            int c = footerCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            footerCodes[footerLength] = kind.encode(footerKey + footerKey + footerLength + kind.decode(c));
            footerLength++;
        }
        // The array is sized to the source length and footerLength counts the characters written,
        // so the string takes exactly that many code points.
        FOOTER = new String(footerCodes, 0, footerLength);

        short markerKey = (short) (SaltSource.getSeedInt() ^ 0x4821);
        int[] markerCodes = new int["".length()];
        CharCursor markerCursor = new CharCursor("");
        int markerLength = 0;
        while (markerCursor.hasNext()) {
            int c = markerCursor.nextChar();
            CharKind kind = CharKind.kindOf(c);
            // Works like FOOTER but subtracts the shift. With a key of 5, position 2 moves down by
            // 12.
            markerCodes[markerLength] = kind.encode(kind.decode(c) - (markerKey + markerKey + markerLength));
            markerLength++;
        }
        MARKER = new String(markerCodes, 0, markerLength);
    }

    public static Context getContext() {
        if (appContext == null) {
            appContext = ContextFactory.getContext();
        }
        return appContext;
    }


    @Override
    public boolean onNewConfig(IRhoExtManager rhoExtManager, IRhoConfig rhoConfig, String url,
                               boolean status) {
        // Only a config for this exact URL can trigger injection. The equals call throws on a null
        // url, and the catch below logs it.
        String expectedUrl = Mixer.decodeStringTwoKeys("", (short) (MaskSource.getSeedInt() ^ 0x75f6),
                (short) (MaskSource.getSeedInt() ^ 0x5704));
        try {
            if (url.equals(expectedUrl)) {
                // The domElementsAdded guard stops the injector from being set up again on each
                // matching config once applyDomInject has finished for this session.
                if (!RhodesActivity.mSessionDataArray.get(RhodesActivity.currentSessionId).getWebviewInstanceObj()
                        .getDomElementsAdded()) {
                    applyDomInject(RhodesActivity.currentSessionId);
                }
            }
        } catch (Exception e) {
            Logger.E(LOG_TAG, e);
        }
        return status;
    }

    @Override
    public boolean onNavigateComplete(IRhoExtManager rhoExtManager, String url, IRhoWebView viewId,
                                      boolean status) {
        try {
            boolean shouldInjectClJs = false;
            // The session is found from the view that finished loading, not from currentSessionId.
            // So a page in another session uses that session's injector state.
            int sessionId = RhodesActivity.safeGetInstance().getSessionIdForWebview(viewId.getView());

            if (RhodesActivity.mSessionDataArray.get(sessionId).getWebviewInstanceObj().getShouldInjectDOM()) {
                shouldInjectClJs = true;
            }

            //Proceed next check if domInjector is initialised for this session Id.
            if (shouldInjectClJs) {
                // Only the path part of the URL is passed to the injector to choose scripts. A
                // malformed URL throws URISyntaxException, which the outer catch logs.
                URI injMatch = new URI(url);
                String domstrings = DOMInjector.getScriptsInfo(sessionId, injMatch.getPath());

                // Separator between the injected script entries
                short separatorKey = (short) (MaskSource.getSeedInt() ^ 0x729);
                short separatorOffset = (short) (MaskSource.getSeedInt() ^ 0x10d0);
                int[] separatorCodes = new int["".length()];
                CharCursor separatorCursor = new CharCursor("");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int c = separatorCursor.nextChar();
                    CharKind kind = CharKind.kindOf(c);
                    separatorCodes[separatorLength] = kind.encode(separatorKey + separatorLength + kind.decode(c) - separatorOffset);
                    separatorLength++;
                }

                //#############commands from scripts list##########################################
                String[] injScripts = domstrings.split(new String(separatorCodes, 0, separatorLength));

                for (int scrCount = 0; scrCount < injScripts.length; scrCount++) {
                    short prefixBase = (short) (SeedSource.getSeedInt() ^ 0xffffd6ac);
                    short prefixStep = (short) (SeedSource.getSeedInt() ^ 0xffffe9db);
                    int[] prefixCodes = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int c = prefixCursor.nextChar();
                        CharKind kind = CharKind.kindOf(c);
                        // Keys are taken from KeyTable in turn, wrapping with the modulo. Each is
                        // then XORed with position times step plus base.
                        short key = KeyTable.keys[prefixLength % KeyTable.keys.length];
                        prefixCodes[prefixLength] = kind.encode(kind.decode(c) - (key ^ (prefixLength * prefixStep + prefixBase)));
                        prefixLength++;
                    }
                    // The prefix is rebuilt on every pass and placed before each script entry.
                    // There is one load per entry, in the order returned by the injector.
                    viewId.loadUrl(new String(prefixCodes, 0, prefixLength) + injScripts[scrCount]);
                }

                // One more load runs after all entries, even when the split gave only one entry.
                viewId.loadUrl(Mixer.decodeStringTable("", (short) (MaskSource.getSeedInt() ^ 0x6036)));
            }
        } catch (Exception e) {
            Logger.E(LOG_TAG, e);
        }
        return status;
    }

    @Override
    public void applyDomInject(int sessionId) {
        try {
            ConfigData config = RhodesActivity.mSessionDataArray.get(sessionId).getConfigDataObj();
            String configVal = config.getStringConfigValue(ScanUtils.decodeShifted("", (short) (MaskSource.getSeedInt() ^ 0x59a7), (short) (MaskSource.getSeedInt() ^ 0x1fc8)));

            // With no value, injection is turned off and domElementsAdded stays unset. So a later
            // matching config calls this method again.
            if (configVal == null || configVal.isEmpty()) {
                RhodesActivity.mSessionDataArray.get(sessionId).getWebviewInstanceObj().setShouldInjectDOM(false);
                return;
            }
            // The flag is set before the injector starts. If a later step throws, the flag stays
            // true while domElementsAdded remains unset.
            RhodesActivity.mSessionDataArray.get(sessionId).getWebviewInstanceObj().setShouldInjectDOM(true);

            // replace removes every occurrence of the computed substring, not just the first.
            configVal = configVal.replace(CryptoUtil.decodeString("", (short) (OffsetSource.getSeedInt() ^ 0x4cfc)), "");

            // indexOf == 0 means the value starts with the internal data path. Such a value is
            // made absolute by putting the external storage root in front of it.
            if (configVal.indexOf(Common.internalDataPath) == 0)
                configVal = Environment.getExternalStorageDirectory().getAbsolutePath() + configVal;

            // Both directories are set before initDOMInjector runs for the session.
            DOMInjector.setInstalledDirectoryForDOMInjector(Environment.getExternalStorageDirectory().getAbsolutePath() + Common.internalDataPath);
            DOMInjector.setPrimaryStorageDirectoryForDOMInjector(Environment.getExternalStorageDirectory().getAbsolutePath());
            DOMInjector.initDOMInjector(sessionId, configVal);

            // Set only after initDOMInjector returns, so onNewConfig skips this session from then
            // on.
            RhodesActivity.mSessionDataArray.get(sessionId).getWebviewInstanceObj().setDomElementsAdded(true);

        } catch (Exception e) {
            Logger.E(LOG_TAG, e);
        }
    }

}
