/*
 * Contract for sending urgent notices. The presenter builds the notice types, sends a title and
 * message, and gathers mobile numbers, and each step answers through its own view callback.
 */
package com.soldedor.midasprincipal.teacherlanding.notice;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between UrgetNoticeActivity and UrgentNoticePresenter.
 */
public interface UrgentNoticeContractor {
    interface View {
        void receiveNoticeTypes(ArrayList<String> list);

        void onNoticeSent();

        void onNoticeError(String error, String msg);

        /**
         * The numbers arrive both as a list and as the raw string they came from.
         */
        void onMobileResponse(List<String> mobile_numbers, String raw);

        void onMobileError(String error);
    }

    interface Presenter {
        void createNoticeTypes();

        void sendNotices(String title, String message);

        void getAllMobileNumbers();
    }
}
