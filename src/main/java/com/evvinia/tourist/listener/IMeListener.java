/*
 * Holds personal center callbacks for picture selection, icon change, diary statistics and account
 * cancellation, each with one success and one error method.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IMeListener
 * @describe: 个人中心页面Listener
 */
public class IMeListener {
    public interface selectPicListener {
        public void selectPicSuccess(String result);

        public void selectPicError(String error);
    }

    public interface changeIconListener {
        public void changeIconSuccess(String result);

        public void changeIconError(String error);
    }

    public interface diaryStatisticListener{
        /**
         * The statistics arrive as five separate ints rather than a bean, so argument order
         * matters: team travels, diaries, comments, likes received, collections.
         */
        public void diaryStatisticSuccess(int teamTravelCount,int travelDiaryCount,int commentCount,int receiveLikeCount,int collectionCount);
        public void diaryStatisticError(String error);
    }

    public interface cancelAccountListener{
        public void cancelAccountSuccess(String result);
        public void cancelAccountError(String error);
    }
}
