/*
 * Holds face-analyzer creation settings as string entries in a native property collection, whose
 * handle PropertiesJNI creates in the constructor. The setters turn enums into string values and
 * write them through one helper. close releases the collection once and clears the field; after
 * that getProperties returns null and the setters must not be called.
 */
package com.azure.android.ai.vision.faceanalyzer;

import com.azure.ai.vision.common.internal.implementation.PropertiesJNI;
import com.azure.ai.vision.common.internal.implementation.SafeHandle;
import com.azure.android.ai.vision.common.PropertyCollection;

import java.util.EnumSet;

public final class FaceAnalyzerCreateOptions implements AutoCloseable {
        @Override
        public void close() throws Exception {
                if (propertyCollection != null) {
                        propertyCollection.close();
                        propertyCollection = null;
                }
        }

        public PropertyCollection getProperties() {
                return propertyCollection;
        }

        public FaceAnalyzerCreateOptions() {
                SafeHandle handle = PropertiesJNI.createPropertiesHandle();
                propertyCollection = new PropertyCollection(handle);
        }

        public void setFaceAnalyzerMode(FaceAnalyzerMode val) {
                setProperty("face.analysis.face_analyzer_mode", String.valueOf(val.getValue()));
        }

        /**
         * Writes every option explicitly: those outside the set get "false", then those inside get
         * "true". For example, a set holding only LIVENESS leaves LIVENESS "true" and every other
         * option "false", and an empty set turns all of them off.
         */
        public void setOptions(EnumSet<FaceAnalyzerCreateOption> options) {
                EnumSet<FaceAnalyzerCreateOption> disableOptions = EnumSet.complementOf(options);
                for (FaceAnalyzerCreateOption option : disableOptions) {
                        setProperty(option.getValue(), "false");
                }
                for (FaceAnalyzerCreateOption enable : options) {
                        setProperty(enable.getValue(), "true");
                }
        }
        private final String PROPERTY_NAME = "face.analyzer.create_option_internal";
        private PropertyCollection propertyCollection;

        private void setProperty(String name, String value) {
                // A null value is stored as an empty string.
                propertyCollection.setProperty(name, value == null ? "" : value);
        }
}
