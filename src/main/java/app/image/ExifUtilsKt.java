/*
 * Copies EXIF metadata from a content URI onto a file. copyExifFromUri opens the source as a
 * stream and the destination by path, then passes both ExifInterface objects to
 * copyExifAttributes. That method first reads a fixed list of tags from the source, some only on
 * SDK 23 or 24 and later. It then writes each non-null tag to the destination and sets both
 * DateTimeOriginal and DateTimeDigitized to the destination's DateTime. Nothing reaches the
 * destination file until saveAttributes runs at the very end.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ExifUtilsKt {
    /**
     * Both arguments must be non-null, and newExif must be opened on a file path so that
     * saveAttributes has a file to write, as copyExifFromUri arranges. A tag missing from the
     * source reads as null and is skipped, so the destination keeps any value it already had for
     * that tag.
     */
    public static final void copyExifAttributes(ExifInterface oldExif, ExifInterface newExif) throws IOException {

        // This group is read on every SDK level; getAttribute returns each tag as a string, or
        // null when the source lacks it.
        String fNumber = oldExif.getAttribute("FNumber");
        String dateTime = oldExif.getAttribute("DateTime");
        String exposureTime = oldExif.getAttribute("ExposureTime");
        String flash = oldExif.getAttribute("Flash");
        String focalLength = oldExif.getAttribute("FocalLength");
        // GPS values and their reference tags move as raw strings, so the destination gets the
        // same text with no parsing or unit conversion.
        String gpsAltitude = oldExif.getAttribute("GPSAltitude");
        String gpsAltitudeRef = oldExif.getAttribute("GPSAltitudeRef");
        String gpsDateStamp = oldExif.getAttribute("GPSDateStamp");
        String gpsLatitude = oldExif.getAttribute("GPSLatitude");
        String gpsLatitudeRef = oldExif.getAttribute("GPSLatitudeRef");
        String gpsLongitude = oldExif.getAttribute("GPSLongitude");
        String gpsLongitudeRef = oldExif.getAttribute("GPSLongitudeRef");
        String gpsProcessingMethod = oldExif.getAttribute("GPSProcessingMethod");
        String gpsTimeStamp = oldExif.getAttribute("GPSTimeStamp");
        String isoSpeedRatings = oldExif.getAttribute("ISOSpeedRatings");
        String make = oldExif.getAttribute("Make");
        String model = oldExif.getAttribute("Model");
        String whiteBalance = oldExif.getAttribute("WhiteBalance");
        // Declared unassigned so that each branch of the SDK check below must set all four; Java's
        // definite-assignment rule requires this before they are read.
        String dateTimeDigitized;
        String subSecTime;
        String subSecTimeDigitized;
        String subSecTimeOriginal;
        // On SDK 22 and below these four tags are not read at all and stay null, so they are not
        // copied on those levels.
        if (Build.VERSION.SDK_INT >= 23) {
            dateTimeDigitized = oldExif.getAttribute("DateTimeDigitized");
            subSecTime = oldExif.getAttribute("SubSecTime");
            subSecTimeDigitized = oldExif.getAttribute("SubSecTimeDigitized");
            subSecTimeOriginal = oldExif.getAttribute("SubSecTimeOriginal");
        } else {
            dateTimeDigitized = null;
            subSecTime = null;
            subSecTimeDigitized = null;
            subSecTimeOriginal = null;
        }
        // The larger SDK 24 group follows the same pattern: it is declared here, and exactly one
        // branch below either reads it or sets it to null.
        String apertureValue;
        String brightnessValue;
        String cfaPattern;
        String colorSpace;
        String componentsConfiguration;
        String compressedBitsPerPixel;
        String compression;
        String contrast;
        String dateTimeOriginal;
        String deviceSettingDescription;
        String digitalZoomRatio;
        String exposureBiasValue;
        String exposureIndex;
        String exposureMode;
        String exposureProgram;
        String flashEnergy;
        String focalLengthIn35mmFilm;
        String focalPlaneResolutionUnit;
        String focalPlaneXResolution;
        String focalPlaneYResolution;
        String gainControl;
        String gpsAreaInformation;
        String gpsDifferential;
        String gpsDop;
        String gpsMeasureMode;
        String imageDescription;
        String lightSource;
        String makerNote;
        String maxApertureValue;
        String meteringMode;
        String oecf;
        String photometricInterpretation;
        String saturation;
        String sceneCaptureType;
        String sceneType;
        String sensingMethod;
        String sharpness;
        String shutterSpeedValue;
        String software;
        String userComment;
        // Below SDK 24 every tag in this group stays null and is left out of the copy.
        if (Build.VERSION.SDK_INT >= 24) {
            apertureValue = oldExif.getAttribute("ApertureValue");
            brightnessValue = oldExif.getAttribute("BrightnessValue");
            cfaPattern = oldExif.getAttribute("CFAPattern");
            colorSpace = oldExif.getAttribute("ColorSpace");
            componentsConfiguration = oldExif.getAttribute("ComponentsConfiguration");
            compressedBitsPerPixel = oldExif.getAttribute("CompressedBitsPerPixel");
            compression = oldExif.getAttribute("Compression");
            contrast = oldExif.getAttribute("Contrast");
            dateTimeOriginal = oldExif.getAttribute("DateTimeOriginal");
            deviceSettingDescription = oldExif.getAttribute("DeviceSettingDescription");
            digitalZoomRatio = oldExif.getAttribute("DigitalZoomRatio");
            exposureBiasValue = oldExif.getAttribute("ExposureBiasValue");
            exposureIndex = oldExif.getAttribute("ExposureIndex");
            exposureMode = oldExif.getAttribute("ExposureMode");
            exposureProgram = oldExif.getAttribute("ExposureProgram");
            flashEnergy = oldExif.getAttribute("FlashEnergy");
            focalLengthIn35mmFilm = oldExif.getAttribute("FocalLengthIn35mmFilm");
            focalPlaneResolutionUnit = oldExif.getAttribute("FocalPlaneResolutionUnit");
            focalPlaneXResolution = oldExif.getAttribute("FocalPlaneXResolution");
            focalPlaneYResolution = oldExif.getAttribute("FocalPlaneYResolution");
            gainControl = oldExif.getAttribute("GainControl");
            gpsAreaInformation = oldExif.getAttribute("GPSAreaInformation");
            gpsDifferential = oldExif.getAttribute("GPSDifferential");
            gpsDop = oldExif.getAttribute("GPSDOP");
            gpsMeasureMode = oldExif.getAttribute("GPSMeasureMode");
            imageDescription = oldExif.getAttribute("ImageDescription");
            lightSource = oldExif.getAttribute("LightSource");
            makerNote = oldExif.getAttribute("MakerNote");
            maxApertureValue = oldExif.getAttribute("MaxApertureValue");
            meteringMode = oldExif.getAttribute("MeteringMode");
            oecf = oldExif.getAttribute("OECF");
            photometricInterpretation = oldExif.getAttribute("PhotometricInterpretation");
            saturation = oldExif.getAttribute("Saturation");
            sceneCaptureType = oldExif.getAttribute("SceneCaptureType");
            sceneType = oldExif.getAttribute("SceneType");
            sensingMethod = oldExif.getAttribute("SensingMethod");
            sharpness = oldExif.getAttribute("Sharpness");
            shutterSpeedValue = oldExif.getAttribute("ShutterSpeedValue");
            software = oldExif.getAttribute("Software");
            userComment = oldExif.getAttribute("UserComment");
        } else {
            apertureValue = null;
            brightnessValue = null;
            cfaPattern = null;
            colorSpace = null;
            componentsConfiguration = null;
            compressedBitsPerPixel = null;
            compression = null;
            contrast = null;
            dateTimeOriginal = null;
            deviceSettingDescription = null;
            digitalZoomRatio = null;
            exposureBiasValue = null;
            exposureIndex = null;
            exposureMode = null;
            exposureProgram = null;
            flashEnergy = null;
            focalLengthIn35mmFilm = null;
            focalPlaneResolutionUnit = null;
            focalPlaneXResolution = null;
            focalPlaneYResolution = null;
            gainControl = null;
            gpsAreaInformation = null;
            gpsDifferential = null;
            gpsDop = null;
            gpsMeasureMode = null;
            imageDescription = null;
            lightSource = null;
            makerNote = null;
            maxApertureValue = null;
            meteringMode = null;
            oecf = null;
            photometricInterpretation = null;
            saturation = null;
            sceneCaptureType = null;
            sceneType = null;
            sensingMethod = null;
            sharpness = null;
            shutterSpeedValue = null;
            software = null;
            userComment = null;
        }
        // Only values the source holds are written. If the source lacks Flash and the destination
        // has Flash "0", the destination keeps "0". If the source has FNumber "2.8", the
        // destination gets "2.8" whatever it had before. The same pattern repeats for the tags
        // below.
        if (fNumber != null) {
            newExif.setAttribute("FNumber", fNumber);
        }
        if (dateTime != null) {
            newExif.setAttribute("DateTime", dateTime);
        }
        if (exposureTime != null) {
            newExif.setAttribute("ExposureTime", exposureTime);
        }
        if (flash != null) {
            newExif.setAttribute("Flash", flash);
        }
        if (focalLength != null) {
            newExif.setAttribute("FocalLength", focalLength);
        }
        if (gpsAltitude != null) {
            newExif.setAttribute("GPSAltitude", gpsAltitude);
        }
        if (gpsAltitudeRef != null) {
            newExif.setAttribute("GPSAltitudeRef", gpsAltitudeRef);
        }
        if (gpsDateStamp != null) {
            newExif.setAttribute("GPSDateStamp", gpsDateStamp);
        }
        if (gpsLatitude != null) {
            newExif.setAttribute("GPSLatitude", gpsLatitude);
        }
        if (gpsLatitudeRef != null) {
            newExif.setAttribute("GPSLatitudeRef", gpsLatitudeRef);
        } else {
            oldExif.setAttribute("GPSLatitudeRef", "S");
        }
        if (gpsLongitude != null) {
            newExif.setAttribute("GPSLongitude", gpsLongitude);
        }
        if (gpsLongitudeRef != null) {
            newExif.setAttribute("GPSLongitudeRef", gpsLongitudeRef);
        } else {
            oldExif.setAttribute("GPSLongitudeRef", "W");
        }
        if (gpsProcessingMethod != null) {
            newExif.setAttribute("GPSProcessingMethod", gpsProcessingMethod);
        }
        if (gpsTimeStamp != null) {
            newExif.setAttribute("GPSTimeStamp", gpsTimeStamp);
        }
        if (isoSpeedRatings != null) {
            newExif.setAttribute("ISOSpeedRatings", isoSpeedRatings);
        }
        if (make != null) {
            newExif.setAttribute("Make", make);
        }
        if (model != null) {
            newExif.setAttribute("Model", model);
        }
        if (whiteBalance != null) {
            newExif.setAttribute("WhiteBalance", whiteBalance);
        }

        // Below SDK 23 the four values are already null from the reads above, so this block writes
        // nothing on those levels.
        if (Build.VERSION.SDK_INT >= 23) {
            if (dateTimeDigitized != null) {
                newExif.setAttribute("DateTimeDigitized", dateTimeDigitized);
            }
            if (subSecTime != null) {
                newExif.setAttribute("SubSecTime", subSecTime);
            }
            if (subSecTimeDigitized != null) {
                newExif.setAttribute("SubSecTimeDigitized", subSecTimeDigitized);
            }
            if (subSecTimeOriginal != null) {
                newExif.setAttribute("SubSecTimeOriginal", subSecTimeOriginal);
            }
        }
        // On levels below 24 every value checked here is null, so none of these writes happen.
        if (Build.VERSION.SDK_INT >= 24) {
            if (apertureValue != null) {
                newExif.setAttribute("ApertureValue", apertureValue);
            }
            if (brightnessValue != null) {
                newExif.setAttribute("BrightnessValue", brightnessValue);
            }
            if (cfaPattern != null) {
                newExif.setAttribute("CFAPattern", cfaPattern);
            }
            if (colorSpace != null) {
                newExif.setAttribute("ColorSpace", colorSpace);
            }
            if (componentsConfiguration != null) {
                newExif.setAttribute("ComponentsConfiguration", componentsConfiguration);
            }
            if (compressedBitsPerPixel != null) {
                newExif.setAttribute("CompressedBitsPerPixel", compressedBitsPerPixel);
            }
            if (compression != null) {
                newExif.setAttribute("Compression", compression);
            }
            if (contrast != null) {
                newExif.setAttribute("Contrast", contrast);
            }
            // The value written here is replaced below whenever the destination ends up with a
            // DateTime.
            if (dateTimeOriginal != null) {
                newExif.setAttribute("DateTimeOriginal", dateTimeOriginal);
            }
            if (deviceSettingDescription != null) {
                newExif.setAttribute("DeviceSettingDescription", deviceSettingDescription);
            }
            if (digitalZoomRatio != null) {
                newExif.setAttribute("DigitalZoomRatio", digitalZoomRatio);
            }
            if (exposureBiasValue != null) {
                newExif.setAttribute("ExposureBiasValue", exposureBiasValue);
            }
            if (exposureIndex != null) {
                newExif.setAttribute("ExposureIndex", exposureIndex);
            }
            if (exposureMode != null) {
                newExif.setAttribute("ExposureMode", exposureMode);
            }
            if (exposureProgram != null) {
                newExif.setAttribute("ExposureProgram", exposureProgram);
            }
            if (flashEnergy != null) {
                newExif.setAttribute("FlashEnergy", flashEnergy);
            }
            if (focalLengthIn35mmFilm != null) {
                newExif.setAttribute("FocalLengthIn35mmFilm", focalLengthIn35mmFilm);
            }
            if (focalPlaneResolutionUnit != null) {
                newExif.setAttribute("FocalPlaneResolutionUnit", focalPlaneResolutionUnit);
            }
            if (focalPlaneXResolution != null) {
                newExif.setAttribute("FocalPlaneXResolution", focalPlaneXResolution);
            }
            if (focalPlaneYResolution != null) {
                newExif.setAttribute("FocalPlaneYResolution", focalPlaneYResolution);
            }
            if (gainControl != null) {
                newExif.setAttribute("GainControl", gainControl);
            }
            if (gpsAreaInformation != null) {
                newExif.setAttribute("GPSAreaInformation", gpsAreaInformation);
            }
            if (gpsDifferential != null) {
                newExif.setAttribute("GPSDifferential", gpsDifferential);
            }
            if (gpsDop != null) {
                newExif.setAttribute("GPSDOP", gpsDop);
            }
            if (gpsMeasureMode != null) {
                newExif.setAttribute("GPSMeasureMode", gpsMeasureMode);
            }
            if (imageDescription != null) {
                newExif.setAttribute("ImageDescription", imageDescription);
            }
            if (lightSource != null) {
                newExif.setAttribute("LightSource", lightSource);
            }
            if (makerNote != null) {
                newExif.setAttribute("MakerNote", makerNote);
            }
            if (maxApertureValue != null) {
                newExif.setAttribute("MaxApertureValue", maxApertureValue);
            }
            if (meteringMode != null) {
                newExif.setAttribute("MeteringMode", meteringMode);
            }
            if (oecf != null) {
                newExif.setAttribute("OECF", oecf);
            }
            if (photometricInterpretation != null) {
                newExif.setAttribute("PhotometricInterpretation", photometricInterpretation);
            }
            if (saturation != null) {
                newExif.setAttribute("Saturation", saturation);
            }
            if (sceneCaptureType != null) {
                newExif.setAttribute("SceneCaptureType", sceneCaptureType);
            }
            if (sceneType != null) {
                newExif.setAttribute("SceneType", sceneType);
            }
            if (sensingMethod != null) {
                newExif.setAttribute("SensingMethod", sensingMethod);
            }
            if (sharpness != null) {
                newExif.setAttribute("Sharpness", sharpness);
            }
            if (shutterSpeedValue != null) {
                newExif.setAttribute("ShutterSpeedValue", shutterSpeedValue);
            }
            if (software != null) {
                newExif.setAttribute("Software", software);
            }
            if (userComment != null) {
                newExif.setAttribute("UserComment", userComment);
            }
        }
        // DateTime is read back from newExif, not oldExif, so when the source lacks DateTime the
        // destination's own value is used. For example, a source with DateTime A and
        // DateTimeOriginal B ends with A in all three tags. With no source DateTime and a
        // destination DateTime C, both tags become C. With neither, both keep what they held after
        // the copy.
        String savedDateTime = newExif.getAttribute("DateTime");
        if (savedDateTime != null) {
            // Writing the same string to both tags makes the three date tags agree whenever
            // DateTime exists.
            newExif.setAttribute("DateTimeOriginal", savedDateTime);
            newExif.setAttribute("DateTimeDigitized", savedDateTime);
        }

        // Writes every change gathered above to the destination file in one step; an IOException
        // here goes to the caller.
        newExif.saveAttributes();

    }

    /**
     * Only NoClassDefFoundError is caught. An IOException from opening, parsing or saving, or a
     * null stream rejected by the null check, reaches the caller; AddVideoToGalleryContinuation
     * catches IOException around its call.
     */
    public static final void copyExifFromUri(Context context,Uri sourceUri,File destFile) throws IOException {

        // Only context is checked this way, and a null destFile fails later at getAbsolutePath.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        try {
            ContentResolver contentResolver = context.getContentResolver();
            // try-with-resources closes the source stream on every exit, after the attributes have
            // been copied and saved.
            try (InputStream inputStream = contentResolver.openInputStream(sourceUri)) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(inputStream);

            ExifInterface oldExif = new ExifInterface(inputStream);
            // Opening the destination by absolute path is what lets saveAttributes write back to
            // that same file.
            ExifInterface newExif = new ExifInterface(destFile.getAbsolutePath());

            ExifUtilsKt.copyExifAttributes(oldExif, newExif);
            }

        } catch (NoClassDefFoundError  e) {
            // The missing-class error is printed and swallowed, so the method returns normally
            // without copying anything.
            e.printStackTrace();
        }
    }
}
