package autopay.internal.core.impl.regulations;

/**
 * Stand-in for the payment SDK's (Autopay) internal mark of the classes that may store the
 * regulations list (APBaseView.saveRegulationList).
 */
public interface RegulationsSetter {
}
