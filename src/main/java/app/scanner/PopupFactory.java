package app.scanner;

/**
 * 팝업 인스턴스 생성 공장 클래스.
 */
public final class PopupFactory {

    /**
     * 팝업 요청 정보를 전달받아 팝업 인스턴스를 생성합니다.
     *
     * @param request 팝업 요청 객체
     * @return 팝업 결과 인스턴스
     */
    public PopupResult createPopup(final PopupRequest request) {
        return new PopupImpl(request);
    }
}
