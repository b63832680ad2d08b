package app.scanner;

/**
 * 팝업 정보(이름, 시간 값, 우선순위)를 담는 클래스
 */
public final class PopupSettings {

    public static final int PRIORITY_NONE = 0; // 우선순위 설정 없음

    public static final int PRIORITY_LOW = 1; // 우선순위 낮음

    public static final int PRIORITY_MEDIUM = 2; // 우선순위 중간

    public static final int PRIORITY_HIGH = 3; // 우선순위 높음

    // 팝업 이름
    public String name;

    // 팝업 생성 시간
    public long createdAt;

    // 팝업 수정 시간
    public long updatedAt;

    // 팝업 만료 시간
    public long expiresAt;

    // 팝업 우선순위
    public int priority;

    // 팝업 이름 설정
    public void setName(final String name) {
        this.name = name;
    }

    // 팝업 생성 시간 설정
    public void setCreatedAt(final long createdAt) {
        this.createdAt = createdAt;
    }

    // 팝업 수정 시간 설정
    public void setUpdatedAt(final long updatedAt) {
        this.updatedAt = updatedAt;
    }

    // 팝업 만료 시간 설정
    public void setExpiresAt(final long expiresAt) {
        this.expiresAt = expiresAt;
    }

    // 팝업 우선순위 설정
    public void setPriority(final int priority) {
        this.priority = priority;
    }

    // 팝업 이름 반환
    public String getName() {
        return name;
    }

    // 팝업 생성 시간 반환
    public long getCreatedAt() {
        return createdAt;
    }

    // 팝업 수정 시간 반환
    public long getUpdatedAt() {
        return updatedAt;
    }

    // 팝업 만료 시간 반환
    public long getExpiresAt() {
        return expiresAt;
    }

    // 팝업 우선순위 반환
    public int getPriority() {
        return priority;
    }

    // 팝업 생성 시간 반환 (int 형식)
    @Deprecated
    public int getCreatedAtInt() {
        return (int) createdAt;
    }

    // 팝업 수정 시간 반환 (int 형식)
    @Deprecated
    public int getUpdatedAtInt() {
        return (int) updatedAt;
    }

    // 팝업 만료 시간 반환 (int 형식)
    @Deprecated
    public int getExpiresAtInt() {
        return (int) expiresAt;
    }
}
