package ts.game.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;

import spring.sweetgarden.R;

import ts.game.global.Global;
import ts.util.TSLog;

/**
 * Process-wide singleton reached through O(). Background music uses a single static MediaPlayer,
 * and short effects use a SoundPool.
 */
public class MediaManager
{
	public			final String			TAG							= "MediaManager";

	private static 	MediaManager mInstance;

	private static 	MediaPlayer   			player;
					AudioManager			clsAudioManager;
	private 		Vibrator 				vibe;
	private 		Context 				mContext;


	private 		int[] 					iArrSound_RagPolish			= {  R.raw.rag_polish_1, R.raw.rag_polish_2, R.raw.rag_polish_3, R.raw.rag_polish_4 };
	/**
	 * The index given to playBGM_Number and returned by getBGMGenre refers to this order.
	 * Reordering changes which track each index plays.
	 */
	private 		int[] 					iArrBGM						= {
																		  R.raw.bgm_main_hitogo2_gm			// main
																		, R.raw.bgm_rainbow_ss_xg			// fashion
																		, R.raw.bgm_sunny_sanpo_gm			// party
																		, R.raw.bgm_windmill_bokuyume		// windmill
																		, R.raw.bgm_moon_t_kioku_gm			// night
																		, R.raw.bgm_morning_today_xg		// morning
																		, R.raw.bgm_noon_gts				// flower
																		, R.raw.bgm_run_fda					// run
																		, R.raw.bgm_power_minka				// power
	};

	private 		SoundPool 				soundPool;
	private 		ArrayList<TSSoundPoolOld> 	arTSSoundPool;
	/**
	 * Plays requested while their sample was still loading, keyed by sample id. They start from
	 * the load-complete listener.
	 */
	private final	SparseArray<float[]>			arPendingPlay			= new SparseArray<float[]>();
	private final	SparseArray<TSSoundPoolOld>	arPendingRepeat			= new SparseArray<TSSoundPoolOld>();

	private 		int 					BGM_Number				= 0;
	/**
	 * Playback position in ms, saved by pauseBGM and used once by the next resume.
	 */
	private 		int 					currentTrack    		= 0;
	private			int						songNumber				= R.raw.bgm_main_hitogo2_gm;
	/**
	 * The track the current or paused player belongs to. resumeBGM compares it with songNumber to
	 * choose between restarting and resuming.
	 */
	private 		int 					songNumberPre    		= 0;
	private 		int 					vibePower				= 0;
	/**
	 * -1 means nothing is queued.
	 */
	public	 		int 					nextPlaySound			= -1;


	//////////////////////////////////////////////////////////////////////
	//  MediaManager()
	//
	//	매니저 처리
	//
	public MediaManager()
	{
		// 생성자
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete( SoundPool sp, int sampleId, int status )
			{
				playPending( sampleId, status );
			}
		});

		// One entry per loaded effect, mapping a resource id or asset name to its SoundPool id.
		// The pool allows 8 simultaneous streams.
		arTSSoundPool = new ArrayList<TSSoundPoolOld>();

	}

	private void playPending( int sampleId, int status )
	{
		synchronized( arPendingPlay )
		{
			float[] fPlay = arPendingPlay.get( sampleId );
			TSSoundPoolOld clsRepeat = arPendingRepeat.get( sampleId );
			arPendingPlay.remove( sampleId );
			arPendingRepeat.remove( sampleId );

			if( status != 0 )
			{
				if( clsRepeat != null )
				{
					clsRepeat.bRepeating = false;
				}
				return;
			}
			if( fPlay != null )
			{
				soundPool.play( sampleId, fPlay[0], fPlay[0], 0, (int)fPlay[1], 1 );
			}
			if( clsRepeat != null && clsRepeat.bRepeating )
			{
				clsRepeat.iStreamId = soundPool.play( sampleId, 1, 1, 0, -1, 1 );
			}
		}
	}

	//////////////////////////////////////////////////////////////////////
	//  O()
	//
	//	매니저 처리
	//
	public static MediaManager O()
	{
		if (mInstance == null)
	    {
			mInstance = new MediaManager();
	    }
	    return mInstance;
	}



	//////////////////////////////////////////////////////////////////////
	//  setContext()
	//
	//	컨텍스트 및 진동 서비스 설정
	//
	public void setContext( Context context )
	{
		 this.mContext 	= context;
		 // This must run before playSound(String), which reads mContext, and before doVibration,
		 // which uses vibe.
		 this.vibe		= (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);	// Vibrator
	}


	//////////////////////////////////////////////////////////////////////
	//  setBGM_ResId()
	//
	//	배경음악 사운드아이디 지정
	//
	public void setBGM_ResId( int resId )
	{
		songNumber = resId;

		TSLog.e( TAG, this, "(APP_START)[ MediaManager ] - ● setBGM_ResId() - songNumber : " + songNumber );
	}

	//////////////////////////////////////////////////////////////////////
	//  playBGM_Number()
	//
	//	배경음악 BGM 번호 지정( 게임 중간에 BGM 이 바뀌는 경우가 발생하면 그 때 사용한다 )
	//
	public void playBGM_Number( int iNum )
	{
		BGM_Number = iNum;

		// Indices past the end fall back to the main track. For example, 9 with nine entries gives
		// index 0.
		if( BGM_Number >= iArrBGM.length )
		{
			BGM_Number = 0;
		}

		songNumber = iArrBGM[BGM_Number];

		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - ● playBGM_Number() - BGM_NUMBER : " + iNum );
		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - ● playBGM_Number() - songNumber : " + songNumber );


		// 무한반복으로 재생
		resumeBGM( true, 0.35f );
	}

	//////////////////////////////////////////////////////////////////////
	//  playBGM()
	//
	//	배경 음악 플레이
	//
	public void playBGM( int resId )
	{
		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - ● playBGM() - ResID : " + resId );

		songNumber = resId;



		resumeBGM( true, 0.35f );
	}


	//////////////////////////////////////////////////////////////////////
	//  playBGM()
	//
	//	배경 음악 플레이
	//
	public void playBGM( int resId, boolean bLoop )
	{
		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - ● playBGM() - ResID : " + resId + "  /  LOOP : " + bLoop );

		songNumber = resId;

		resumeBGM( bLoop, 0.35f );
	}


	//////////////////////////////////////////////////////////////////////
	//  playBGM()
	//
	//	배경 음악 플레이
	//
	public void playBGM( int resId, boolean bLoop, float fVolume )
	{
		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - ● playBGM() - ResID : " + resId + "  /  LOOP : " + bLoop + "  /  VOLUME : " + fVolume );

		songNumber = resId;

		resumeBGM( bLoop, fVolume );
	}



	//////////////////////////////////////////////////////////////////////
	//  ResumeBGM()
	//
	//	배경 음악 계속 플레이
	//
	public void resumeBGM( boolean bLoop, float fVolume )
	{
		// When BGM is off, this returns, but songNumber keeps the request for a later call. A
		// different track starts from 0. The same track resumes from currentTrack unless it is
		// already playing.
		TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - 1. resumeBGM() - songNumber : " + songNumber );
		TSLog.e( TAG, this, "(APP_START)[ MediaManager ] - 2. resumeBGM() - songNumberPre : " + songNumberPre );


		// 사운드 꺼놓았으면 리턴
		if( !Global.O().getBGMOn() )
		{
			return;
		}


		// 노래가 변경된 경우 새로 생성
		if( songNumber != songNumberPre )
		{
			TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - A. resumeBGM() - songNumber != songNumberPre (다르다...)" );

			// Recorded before creating the player so the next call for the same track takes the
			// resume branch.
			songNumberPre = songNumber;


			// The old player is released first so two tracks never play together.
			if( player != null )
			{
				player.release();
				player = null;
			}

			player = MediaPlayer.create( Global.O().getContext(), songNumber );
			player.setLooping( bLoop );
			player.setVolume( fVolume, fVolume);		// 볼륨 조정
			// A new track discards any saved position.
			currentTrack = 0;
			player.start();						// Player 생성시 이미 불러왔으므로 시작 가능
		}

		// 노래가 일치할 경우
		else
		{
			TSLog.e(TAG, this, "(APP_START)[ MediaManager ] - A. resumeBGM() - songNumber == songNumberPre (같다!!!)" );

			boolean bPlaying = false;

			try
			{
				// isPlaying throws on a null player, which happens after pauseBGM. Any exception
				// is treated as not playing.
				bPlaying = player.isPlaying();
			}
			catch (Exception e )
			{
			}

			if( bPlaying )
			{
				// 이미 플레이 중인 경우
			}
			else
			{
				if( player != null )
				{
					player.release();
					player = null;
				}

				// 곡이 지정되지 않았으면 기본 BGM 으로 재생
				if( songNumber == 0 )
				{
					songNumber = R.raw.bgm_main_hitogo2_gm;
				}

				player = MediaPlayer.create( Global.O().getContext(), songNumber );
				player.setLooping( bLoop );

				// 볼륨 조정
				player.setVolume(fVolume, fVolume);

				player.seekTo( currentTrack );		// 이전에 멈춘 사운드 트랙 위치부터 이어서 재생한다
				// Cleared after seeking so a later resume without a pause starts from the top.
				currentTrack = 0;
				player.start();						// Player 생성시 이미 불러왔으므로 시작 가능
			}
		}
	}


	//////////////////////////////////////////////////////////////////////
	//  pauseBGM()
	//
	//	배경 음악 일시정지
	//
	public void pauseBGM()
	{
		try
		{
			// The position and track are saved only if music was playing. The finally block always
			// releases the player, so resumeBGM has to recreate it.
			if(player.isPlaying())
			{
				currentTrack = player.getCurrentPosition();
				songNumberPre = songNumber;
				player.reset();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if( player != null )
			{
				player.release();
				player = null;
			}
		}
	}



	//////////////////////////////////////////////////////////////////////
	//  Release()
	//
	//	배경 음악 메모리 해제
	//
	public static void release()
	{
	}

	//////////////////////////////////////////////////////////////////////
	//  getBGMGenre() - BGM 장르
	//
	//
	public int getBGMGenre()
	{
		return BGM_Number;
	}

	//////////////////////////////////////////////////////////////////////
	//  DoVibration() - 진동
	//
	//
	public void doVibrationJust( int milliseconds )
	{

	}
	public void doVibration( int milliseconds )
	{
		if( Global.O().getVibrationOn() )
		{
			//	디바이스의 API LEVEL을 확인해서 진동 세기를 조절한다

			if( Build.VERSION.SDK_INT >= 26 )
			{
				// On API 26 and above the duration is cut to 20%, for example 100 ms becomes 20
				// ms.
				milliseconds	= (int)(milliseconds*0.2f); // 20 %
			}

			vibe.vibrate(milliseconds);

		}
	}


	//////////////////////////////////////////////////////////////////////
	//  DoVibrationPower() - 파워 진동
	//
	//
	public void doVibrationPower( )
	{
		// Power accumulated from several events fires as one vibration and is then cleared.
		if( vibePower > 0 )
		{
			doVibration( vibePower );
			resetVibrationPower();
		}
	}

	//////////////////////////////////////////////////////////////////////
	//  addVibrationPower( milliseconds ) - 진동 값 추가
	//
	//
	public void addVibrationPower( int milliseconds )
	{
		vibePower += milliseconds;
	}

	//////////////////////////////////////////////////////////////////////
	//  resetVibrationPower() - 진동 값 초기화
	//
	//
	public void resetVibrationPower( )
	{
		vibePower = 0;
	}


	//////////////////////////////////////////////////////////////////////
	//  setVibration() - 진동 설정 초기화
	//
	//
	public void setVibration( Vibrator vibratorService )
	{
		vibe = vibratorService;
	}




	//////////////////////////////////////////////////////////////////////
	//  addSoundPool() - 사운드 풀에 등록
	//
	//
	public boolean addSoundPool( int resId )
	{

		// A duplicate registration is a no-op that still returns true.
		for( int i = 0 ; i < arTSSoundPool.size(); i++ )
		{
			if( arTSSoundPool.get(i).iResId == resId )
			{
				return true;
			}
		}


		arTSSoundPool.add( new TSSoundPoolOld( resId, false ) );

		// SoundPool.load is asynchronous. The id comes back at once, but the sample may still be
		// loading.
		arTSSoundPool.get(arTSSoundPool.size()-1).iSondId = soundPool.load( Global.O().getContext(), resId, 1 );


		return true;

	}

	//////////////////////////////////////////////////////////////////////
	//  addSoundPool() - 사운드 풀에 등록 ( String 버전 )
	//
	//
	public void addSoundPool( String strFileName )
	{

		for( int i = 0 ; i < arTSSoundPool.size(); i++ )
		{
			// Names are compared ignoring case. Resource-id entries hold an empty name and so
			// never match a non-empty file name.
			if( arTSSoundPool.get(i).strFileName.equalsIgnoreCase( strFileName ) )
			{
				return;
			}
		}


		arTSSoundPool.add( new TSSoundPoolOld( strFileName, false ) );


		AssetManager am = Global.O().getContext().getAssets();
		AssetFileDescriptor afd = null;

		try
		{
			afd = am.openFd( strFileName );

			arTSSoundPool.get(arTSSoundPool.size()-1).iSondId = soundPool.load( afd, 1 );
			afd.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}


	}



	//////////////////////////////////////////////////////////////////////
	//  playSound() - 사운드 풀에서 재생 ( 등록되지 않은 사운드는 로드 후 재생 )
	//
	//
	public boolean playSound( int resID )
	{
		return playSound( resID, 0.8f, 0 );
	}
	public boolean playSound( int resID, int loop )
	{
		return playSound( resID, 0.8f, loop );
	}
	public boolean playSound( int resID, float fVolume )
	{
		return playSound( resID, fVolume, 0 );
	}
	/**
	 * This plays only while sound is on. An unknown id is registered and loaded on first use. It
	 * returns true only when an already registered sound was played.
	 */
	public boolean playSound( int resID, float fVolume, int loop )
	{

		if( Global.O().getSoundOn() )
		{
			// 재생중일 경우에는 중첩해서 사운드를 출력하여 자연스럽게 플레이되도록 한다 ( 오버랩 가능 )
			for( int i = 0 ; i < arTSSoundPool.size(); i++ )
			{
				if( arTSSoundPool.get(i).iResId == resID )
				{
					soundPool.play( arTSSoundPool.get( i ).iSondId, fVolume, fVolume, 0, ( loop == 0 ) ? 0 : -1, 1);
					return true;
				}
			}

			// 만일 등록돼있지 않을 경우에는 추가 해주는 부분도 함께 있다
			arTSSoundPool.add( new TSSoundPoolOld( resID, false ) );
			arTSSoundPool.get(arTSSoundPool.size()-1).iSondId = soundPool.load( Global.O().getContext(), resID, 1 );
			synchronized( arPendingPlay )
			{
				arPendingPlay.put( arTSSoundPool.get(arTSSoundPool.size()-1).iSondId, new float[]{ fVolume, ( loop == 0 ) ? 0 : -1 } );
			}


			// A nonzero loop passes -1, which makes SoundPool repeat indefinitely.
			if( loop == 0 )
			{
				soundPool.play( arTSSoundPool.get(arTSSoundPool.size()-1).iSondId, fVolume, fVolume, 0, 0, 1);
			}
			else
			{
				soundPool.play( arTSSoundPool.get(arTSSoundPool.size()-1).iSondId, fVolume, fVolume, 0, -1, 1);
			}
		}

		return false;
	}








	//////////////////////////////////////////////////////////////////////
	//  playSound( String strFileName ) - 사운드 풀에서 재생 ( 등록되지 않은 사운드는 로드 후 재생, String 버전 )
	//
	//
	public boolean playSound( String strFileName )
	{
		if( clsAudioManager == null )
		{
			clsAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		}

		// The asset-name variant skips playback in silent and vibrate ringer modes and returns
		// true. It needs mContext from setContext.
		int iSoundMode = clsAudioManager.getRingerMode();

		// 무음 처리 체크
		if( iSoundMode == AudioManager.RINGER_MODE_SILENT )
		{
			return true;
		}

		// 진동 모드 체크
		if( iSoundMode == AudioManager.RINGER_MODE_VIBRATE )
		{
			return true;
		}



		// 일반 모드 처리
		if( Global.O().getSoundOn() )
		{
			// 재생중일 경우에는 중첩해서 사운드를 출력하여 자연스럽게 플레이되도록 한다 ( 오버랩 가능 )
			for( int i = 0 ; i < arTSSoundPool.size(); i++ )
			{
				if( arTSSoundPool.get(i).strFileName.equalsIgnoreCase( strFileName ) )
				{
					soundPool.play( arTSSoundPool.get( i ).iSondId, 1, 1, 0, 0, 1);
					return true;
				}
			}

			// 만일 등록돼있지 않을 경우에는 추가 해주는 부분도 함께 있다
			arTSSoundPool.add( new TSSoundPoolOld( strFileName, false ) );

			AssetManager am = Global.O().getContext().getAssets();
			AssetFileDescriptor afd = null;

			int iSoundId = -1;

			try
			{
				afd = am.openFd(strFileName);

				// The chained assignment stores the id in the entry and the local. It stays -1 if
				// openFd throws.
				iSoundId = arTSSoundPool.get(arTSSoundPool.size()-1).iSondId = soundPool.load(afd, 1);
				afd.close();
				synchronized( arPendingPlay )
				{
					arPendingPlay.put( iSoundId, new float[]{ 1, 0 } );
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			soundPool.play( iSoundId, 1, 1, 0, 0, 1);
		}

		return false;

	}



	//////////////////////////////////////////////////////////////////////
	//  ReleaseSound() - 특정 사운드 리소스 해제
	//
	//
	public void releaseSound( int resID )
	{
		// Entries are released only while sound is on.
		if( Global.O().getSoundOn() )
		{
			for( int i = 0 ; i < arTSSoundPool.size(); i++ )
			{
				if( arTSSoundPool.get(i).iResId == resID )
				{
					soundPool.unload( arTSSoundPool.get(i).iSondId );

					arTSSoundPool.remove(i);

					// 삭제된 항목만큼 인덱스 보정
					i--;
				}
			}
		}
	}

	///////////////////////////////////////////////////////////////////////
	//  playSoundRepeat() - 사운드 반복재생 ( 단발적으로 반복재생할 경우에만 사용 하고, 다른 용도로는 게임내에서 따로 지정할 것 )
	//
	//
	public void playSoundRepeat( int resID )
	{
		if( Global.O().getSoundOn() )
		{
			// 이미 반복 재생중이면 다시 재생하지 않는다
			for( int i = 0 ; i < arTSSoundPool.size(); i++ )
			{
				if( arTSSoundPool.get(i).iResId == resID )
				{
					// bRepeating prevents a second looping stream. iStreamId is kept for stopping.
					if( !arTSSoundPool.get( i ).bRepeating )
					{
						arTSSoundPool.get( i ).bRepeating = true;
						arTSSoundPool.get( i ).iStreamId = soundPool.play( arTSSoundPool.get( i ).iSondId, 1, 1, 0, -1, 1);
					}

					return;
				}
			}

			// 만일 등록돼있지 않을 경우에는 추가 해주는 부분도 함께 있다
			arTSSoundPool.add( new TSSoundPoolOld( resID, true ) );
			arTSSoundPool.get(arTSSoundPool.size()-1).iSondId = soundPool.load( Global.O().getContext(), resID, 1 );
			arTSSoundPool.get(arTSSoundPool.size()-1).iStreamId = soundPool.play( arTSSoundPool.get(arTSSoundPool.size()-1).iSondId, 1, 1, 0, -1, 1);
			synchronized( arPendingPlay )
			{
				arPendingRepeat.put( arTSSoundPool.get(arTSSoundPool.size()-1).iSondId, arTSSoundPool.get(arTSSoundPool.size()-1) );
			}

		}

	}

	///////////////////////////////////////////////////////////////////////
	//  stopSoundRepeat() - 사운드 반복재생 해제
	//
	//
	public void stopSoundRepeat( int resID )
	{
		for( int i = 0 ; i < arTSSoundPool.size(); i++ )
		{
			if( arTSSoundPool.get(i).iResId == resID )
			{
				arTSSoundPool.get(i).bRepeating = false;
				// This stops the stream saved by playSoundRepeat. Entries that were never repeated
				// hold stream id 0.
				soundPool.stop(arTSSoundPool.get(i).iStreamId);
			}
		}
	}

	///////////////////////////////////////////////////////////////////////
	//  stopAllRepeatSound() - 모든 사운드 반복재생 해제
	//
	//
	public void stopAllRepeatSound()
	{
		for( int i = 0 ; i < arTSSoundPool.size(); i++ )
		{
			// 스프레이와 코인 충전 사운드의 반복재생을 해제
			if( arTSSoundPool.get(i).iResId == R.raw.spray_1 || arTSSoundPool.get(i).iResId == R.raw.sound_coin_charged )
			{
				arTSSoundPool.get(i).bRepeating = false;
				soundPool.stop(arTSSoundPool.get(i).iStreamId);
			}
		}
	}






	///////////////////////////////////////////////////////////////////////
	//  addNextPlaySound() - 새로운 사운드를 넣는다 ( 한번만 플레이가 되고 사라진다 )
	//
	//
	public void addNextPlaySound( int resID )
	{
		// There is a single slot, so a later call overwrites an unplayed earlier one.
		nextPlaySound = resID;
	}

	///////////////////////////////////////////////////////////////////////
	//  playNextSoundArray() - 대기열에 있는 사운드를 플레이시키고 모두 사라지게 한다
	//
	//
	public void playNextSoundArray()
	{
		if( nextPlaySound != -1 )
		{
			playSound( nextPlaySound);
			// Cleared after playing so the queued sound plays once.
			nextPlaySound = -1;
		}
	}

	///////////////////////////////////////////////////////////////////////
	//  playSoundRagPolish() - 폴리쉬 사운드 중 하나를 랜덤 재생
	//
	//
	public void playSoundRagPolish()
	{
		// nextInt(4) yields 0 to 3, matching the four entries. The array and this bound must
		// change together.
		playSound( iArrSound_RagPolish[ Global.O().getRnd().nextInt(4)] );
	}
}
