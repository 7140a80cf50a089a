package com.google.android.gms.fitness.data;

/** Stand-in for Google Fit's data source (play-services-fitness, not served here). */
public final class DataSource {
    public static final int TYPE_RAW = 0;

    final DataType dataType;

    private DataSource(DataType dataType) {
        this.dataType = dataType;
    }

    public static final class Builder {
        private DataType dataType;

        /**
         * Ignored here, as is setType; the real builder stores both on the source.
         */
        public Builder setAppPackageName(String packageName) {
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public DataSource build() {
            return new DataSource(dataType);
        }
    }
}
