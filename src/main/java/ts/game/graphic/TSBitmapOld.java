package ts.game.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ts.util.TSLog;

/**
 * Holds one resource bitmap, decoded and scaled. bUsing and bAutoRecycable are flags for the owner
 * that decides when to recycle it.
 */
public class TSBitmapOld {

	private final String TAG = "TSBitmap";

	private Bitmap		mBitmap;

	public boolean		bUsing 			= true;
	public boolean		bAutoRecycable 	= true;

	int					mResId;


	//////////////////////////////////////////////////////////////////////
	//  TSBitmapOld( context, resId, scaleX, scaleY, bMode )
	//
	//	생성자 : 로컬 이미지( 리소스 ) 를 Bitmap으로 만든다
	//  1. OutOfMemory 에러 대응 (Try Catch 문 사용)
	//
	public TSBitmapOld( Context context , int resId, float scaleX, float scaleY, boolean bMode )
	{
		// 리사이클 모드
		bAutoRecycable 	= bMode;
		bUsing 			= true;

		// Only a resId other than -1 is recorded. resetScale decodes from mResId.
		if( resId != -1 )
			mResId = resId;


		// 파라미터 정의
		BitmapFactory.Options options = new BitmapFactory.Options();


		// 사이즈 캐쉬
		{
			// 사이즈 리딩만 한다
			options.inJustDecodeBounds = true;
			// This pass only fills outWidth/outHeight and allocates no pixels. The flag must be
			// cleared afterwards, because a bounds-only decode returns no bitmap.
			BitmapFactory.decodeResource( context.getResources(), resId, options);

			// 모드 리딩 설정 초기화
			options.inJustDecodeBounds = false;

			// 원본 크기에 스케일을 곱한 최종 크기
			scaleX = (int)(options.outWidth * scaleX );
			// The scale parameters are reused as target pixel sizes and truncated. For example,
			// 300 px wide at 0.5 gives 150.
			scaleY = (int)(options.outHeight* scaleY );
		}


		// 리소스 처리
		options.inTargetDensity = 160;
		// RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, at the cost of
		// transparency.
		options.inPreferredConfig 	= Bitmap.Config.RGB_565;		// Alpha 를 안쓴다


		// Catching Error also catches OutOfMemoryError. On failure mBitmap is left unassigned, so
		// getBitmap can return null.
		try
		{
			// Bitmap 생성
			mBitmap = Bitmap.createScaledBitmap( BitmapFactory.decodeResource( context.getResources(), resId, options ),
				(int)scaleX, (int)scaleY, true);
		}
		catch ( Error error)
		{
			TSLog.v( TAG, this, "Out of memory - Error" );
		}
		catch ( Exception ex )
		{
			TSLog.v( TAG, this, "Out of memory - Exception" );
		}
	}


	//////////////////////////////////////////////////////////////////////
	//  Bitmap Pointer Getter
	//
	//
	public Bitmap getBitmap()
	{
		// Reading the bitmap marks it in use again, which undoes setUnusing.
		bUsing = true;
		return mBitmap;
	}


	//////////////////////////////////////////////////////////////////////
	//  Bitmap 을 사용하지 않아 리사이클 해도 된다고 말해줌
	//
	//
	public void setUnusing()
	{
		// This has an effect only in auto-recycle mode. Otherwise bUsing stays true.
		if( bAutoRecycable )
		{
			bUsing = false;
		}
	}



	//////////////////////////////////////////////////////////////////////
	//  Auto Recycle Mode Fix Setter
	//
	//	자동 리사이클 모드 수정
	//
	public void setAutoRecycable( boolean bMode )
	{
		// 리사이클 모드
		bAutoRecycable 	= bMode;
	}



	//////////////////////////////////////////////////////////////////////
	//  resetScale()
	//
	//	Bitmap Size Setter
	//
	public void resetScale( Context context , float scaleX, float scaleY )
	{
		// 파라미터 정의
		BitmapFactory.Options options = new BitmapFactory.Options();

		// 사이즈 캐쉬
		{
			// 사이즈 리딩만 한다
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource( context.getResources(), mResId, options);

			// 모드 리딩 설정 초기화
			options.inJustDecodeBounds = false;

			// 원본 크기에 스케일을 곱한 최종 크기
			scaleX = (int)(options.outWidth * scaleX );
			scaleY = (int)(options.outHeight* scaleY );
		}

		// 사이즈가 같을 경우 Resize를 하지 않기로 한다
		if( mBitmap != null && scaleX == mBitmap.getWidth() && scaleY == mBitmap.getHeight())
		{
			return;
		}



		// 기존 비트맵 리사이클 후 null 처리 해준다
		if( mBitmap != null )
			recycleBitmap();



		// 리소스 처리
		options.inTargetDensity = 160;
		options.inPreferredConfig 	= Bitmap.Config.RGB_565;		// Alpha 를 안쓴다

		try
		{
			// Bitmap 생성
			mBitmap = Bitmap.createScaledBitmap( BitmapFactory.decodeResource( context.getResources(), mResId, options ),
				(int)scaleX, (int)scaleY, true);
		}
		catch ( Error error)
		{
			TSLog.v( TAG, this, "Out of memory - Error" );
		}
		catch ( Exception ex )
		{
			TSLog.v( TAG, this, "Out of memory - Exception" );
		}
	}


	//////////////////////////////////////////////////////////////////////
	//  recycleBitmap()
	//
	//	Bitmap 리사이클
	//
	public void recycleBitmap()
	{
		// This leaves mBitmap null until resetScale decodes it again.
		if (mBitmap != null)
			mBitmap.recycle();
		mBitmap = null;
	}

}
