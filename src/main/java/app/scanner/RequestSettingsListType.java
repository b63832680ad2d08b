package app.scanner;

import java.util.List;

/**
 * The type of a list of RequestSettings, for reading one from JSON.
 */
public final class RequestSettingsListType extends TypeReference<List<RequestSettings>> {
}
