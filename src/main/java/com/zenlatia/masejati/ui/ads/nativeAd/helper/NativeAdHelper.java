package com.zenlatia.masejati.ui.ads.nativeAd.helper;

import java.text.NumberFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class NativeAdHelper {

    public static boolean hasDigits(@NotNull String text) {
        //The regular expression is to check the number anywhere within the string.
        return text.matches(".*\\d+.*");
    }

    /**
     * Null or empty input gives "". A plain number is parsed as a float and formatted as US
     * currency, so "3" gives "$3". Other text is returned unchanged.
     */
    public static String formatAdPrice(String price) {
        String newPrice = "";

        if (price != null && !price.isEmpty()) {
            newPrice = price;

            if (hasDigits(price)) {
                try {
                    newPrice = formatCurrency(Float.parseFloat(price));
                } catch (NumberFormatException e) {
                    // such as "$3.99" or "1,000": shown as it is
                }
            }
        }

        return newPrice;
    }

    public static String formatCurrency(float value) {
        String zeroCents = ".00";
        String formattedValue = NumberFormat.getCurrencyInstance(Locale.US).format(value);

        // Only a trailing ".00" is dropped: 3f gives "$3.00", then "$3". 2.5f stays "$2.50".
        if (formattedValue.endsWith(zeroCents)) {
            int indexOfCents = formattedValue.lastIndexOf(zeroCents);

            if (indexOfCents != -1) {
                formattedValue = formattedValue.substring(0, indexOfCents);
            }
        }

        return formattedValue;
    }
}
