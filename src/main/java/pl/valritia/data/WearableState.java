/*
 * Maps an order's status onto a fixed set of numbered states, and each constant carries the int
 * returned by getValue. fromState looks only at the order's pzro data. A successful payment or a
 * finished flag takes priority over a cancel reason, and a cancel reason takes priority over the
 * raw state.
 */
package pl.valritia.data;

public enum WearableState {
  NO_ORDER(0),
  PICKINGUP(1),
  WAITING(2),
  INPROGRESS(3),
  RESERVED(4),
  CANCELLED(5),
  FINISHED(6),
  TURNED_OFF(7);

  private final int value;

  WearableState(int value) {
    this.value = value;
  }

  public static WearableState fromState(OrderStatus orderStatus) {
    if (orderStatus.getPzroData() != null) {
      // getExtPaymentSuccess is a Boolean, so it is null-checked before unboxing. A true value or
      // isFinished() gives FINISHED even when a cancel reason is also set.
      if ((orderStatus.getPzroData().getExtPaymentSuccess() != null && orderStatus.getPzroData().getExtPaymentSuccess()) || orderStatus.getPzroData().isFinished()) {
        return FINISHED;
      }
      if (orderStatus.getPzroData().getCancelReason() != null) {
        return CANCELLED;
      }
      // TURNED_OFF is never produced by fromState, and any state not listed here falls to
      // NO_ORDER.
      switch (orderStatus.getPzroData().getState()) {
        case PICKINGUP:
          return PICKINGUP;
        case WAITING:
          return WAITING;
        case INPROGRESS:
          return INPROGRESS;
        case RESERVED:
          return RESERVED;
        case FINISHED:
          return FINISHED;
        default:
          return NO_ORDER;
      }
    }

    return NO_ORDER;
  }

  public int getValue() {
    return value;
  }
}
