/*
 * Describes the slide control's display state as a sealed hierarchy in which each variant supplies
 * resource ids for text, colour, icon, label and holder text, plus an image spec and a button
 * spec. BaseSlidable subclasses start enabled and leave textRes, color and getText open, with
 * Supplement objects offered as text sources. SlidableWithButton subclasses start disabled, with a
 * mutable enabled flag and a placeholder text resource. TextSlidable, IconSlidable and
 * ButtonSlidable each fix a set of drawables and leave the remaining members to concrete types.
 * ImageSpec and ButtonSpec tell the view whether an image or a button is shown.
 */
package app.ride.map

import android.content.Context
import jp.soldario.userapp.R

sealed interface Slidable{
    val enabled:Boolean
    val labelRes:Int
    val textRes:Int
    val holderTextRes:Int
    val color:Int
    val iconRes:Int
    
    fun getText(context :Context
    ):String
    
    val image: ImageSpec

    val buttonSpec: SlidableWithButton.ButtonSpec
    
    /**
     * EmptyImageSpec hides the image and gives no icon, while Show is always visible.
     */
    sealed interface ImageSpec {
        val isVisible: Boolean
        val iconRes:Int?
    
    
        object EmptyImageSpec:ImageSpec {
            override val isVisible :Boolean =false
            override val iconRes:Int? = null
        }
    
    
        /**
         * Despite its name, url holds a resource id, exposed as iconRes.
         */
        data class Show constructor(
        
            
        val url:
        Int) :ImageSpec {
            override val isVisible :Boolean =true
            override val iconRes:Int = url
        }
    }
    
    /**
     * Enabled, with the white slide icon and the completion label, and no image or button.
     */
    sealed class    BaseSlidable   :Slidable {
        override val enabled:Boolean =true
        override val iconRes:Int =R.drawable.ic_slide_white
        override val labelRes:Int =R.drawable.order_status_complete_label
        override val holderTextRes:Int =R.drawable.order_status_complete_label
        override val image: ImageSpec get() = ImageSpec.EmptyImageSpec
        override val buttonSpec: SlidableWithButton.ButtonSpec get() = SlidableWithButton.ButtonSpec.EmptyButtonSpec
        /**
         * Supplies alternative text resources that a BaseSlidable subclass can take its textRes
         * from; DefaultSupplement points at the null-text resource.
         */
        sealed interface Supplement {
    
    
            val textRes:Int
        
        
            object DefaultSupplement:Supplement {
                override val textRes:Int =R.string.null_text_resource
            }
        
        
            object PrimarySupplement:Supplement {
                override val textRes:Int =R.string.order_status_slide_hint
            }
        
        
            object AltSupplement:Supplement {
                override val textRes:Int =R.string.order_status_slide_direction_hint
            }
        }
    }
    
    sealed class     SlidableWithButton  :Slidable {
        /**
         * Mutable. On an object subclass such as PaymentSetupSlidable it is a single shared flag,
         * so a change is seen wherever that object is used.
         */
        override var enabled:Boolean =false
        override val textRes:Int =R.string.null_text_resource
        override val color:Int =R.color.slidable_color_enabled
        
        /**
         * Describes the optional button beside the slider; EmptyButtonSpec hides it and reports it
         * disabled.
         */
        sealed interface ButtonSpec {
            val isVisible:Boolean
            val isEnabled:Boolean
            val buttonTextRes:Int
            val buttonIcon:Int?
            val showButtonIconBadge:Boolean
        
        
            object EmptyButtonSpec:ButtonSpec {
                override val isVisible :Boolean =false
                override val isEnabled :Boolean =false
                override val buttonTextRes:Int =R.string.null_text_resource
                override val buttonIcon:Int? = null
                override val showButtonIconBadge:Boolean =false
            }
        
        
            /**
             * A visible button whose icon is required; all four constructor fields take part in
             * equality.
             */
            data class WithIcon(
            
                override val isEnabled :Boolean,
            override val buttonTextRes:Int,
            override val buttonIcon:Int,
            override val showButtonIconBadge:Boolean
            
            ) :ButtonSpec {
                override val isVisible :Boolean =true
            }
        
        
            data class WithoutIcon(
                override val isEnabled :Boolean,
            override val buttonTextRes:Int
            
            ) :ButtonSpec {
                // Mutable and left out of equals/hashCode/toString.
                override var buttonIcon:Int? = null
                override var showButtonIconBadge:Boolean =false
                override val isVisible :Boolean =true
            }
        }
        
        
        /**
         * Uses the text-slidable drawables and never shows a button; image and getText are left to
         * subclasses.
         */
        sealed class   TextSlidable    :SlidableWithButton() {
            override val iconRes:Int =R.drawable.ic_text_slidable
            override val labelRes:Int =R.drawable.text_slidable_label
            override val holderTextRes:Int =R.drawable.complete_slidable_label
            override val buttonSpec: ButtonSpec get() = ButtonSpec.EmptyButtonSpec
        }
        
        
        /**
         * Never shows an image; buttonSpec and getText are left to subclasses.
         */
        sealed class  IconSlidable :SlidableWithButton() {
            override val iconRes:Int =R.drawable.ic_slide_white
            override val labelRes:Int =R.drawable.order_status_complete_label
            override val holderTextRes:Int =R.drawable.order_status_complete_label
            override val image: ImageSpec get() = ImageSpec.EmptyImageSpec
        }
        
        
        sealed class ButtonSlidable    :SlidableWithButton() {
            override val iconRes:Int =R.drawable.ic_slide_white
            override val labelRes:Int =R.drawable.order_status_complete_label
            /**
             * Copied from labelRes during initialisation, which runs in declaration order, so both
             * hold the completion label drawable.
             */
            override val holderTextRes:Int =labelRes
            override val buttonSpec: ButtonSpec get() = ButtonSpec.EmptyButtonSpec
        }
    }
    
}
