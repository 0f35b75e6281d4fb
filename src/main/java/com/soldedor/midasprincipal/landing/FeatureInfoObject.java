package com.soldedor.midasprincipal.landing;

/**
 * Body of a feature-information reply; the screen reads nothing from it but the envelope.
 */
public class FeatureInfoObject {
}
