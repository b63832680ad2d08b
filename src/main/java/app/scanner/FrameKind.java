package app.scanner;

/**
 * The kind of a firmware update event a scanner reports.
 */
public enum FrameKind {
    tG,
    HG,
    UG,
    zG,
    jG,
    YG,
    hG,
    QG,
    IG,
    TG,
    iG,
    qG,
    wG,
    yG,
    JG
}
