/*
 * Carries the outcome of a like action: a status code, a message, the like status and new like
 * total, plus likePosition, the position of the view the like came from.
 */
package com.qx.shootingplus.bean;

public class LikeVideoBean {

   private String message;      //返回的信息
   /**
    * An int status, not a boolean; its values are not defined in this class.
    */
   private int is_like_status;  //是否已点赞
   private int like_counts;     //当前点赞的总数
   private int code;            //状态码
   /**
    * Not one of the outcome values; it is filled in separately to record which row the result
    * belongs to.
    */
   private int likePosition;   //当前点赞的控件position
   public String getMessage() {
      return message;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public int getIs_like_status() {
      return is_like_status;
   }

   public void setIs_like_status(int is_like_status) {
      this.is_like_status = is_like_status;
   }

   public int getLike_counts() {
      return like_counts;
   }

   public void setLike_counts(int like_counts) {
      this.like_counts = like_counts;
   }

   public int getCode() {
      return code;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public int getLikePosition() {
      return likePosition;
   }

   public void setLikePosition(int likePosition) {
      this.likePosition = likePosition;
   }

   /**
    * Prints all five fields with the message in single quotes; a null message prints as 'null'.
    */
   @Override
   public String toString() {
      return "LikeVideoBean{" +
              "message='" + message + '\'' +
              ", is_like_status=" + is_like_status +
              ", like_counts=" + like_counts +
              ", code=" + code +
              ", likePosition=" + likePosition +
              '}';
   }
}
